/*
 * Adapts an AccountWriter.Callback to the platform AccountManagerCallback for account additions:
 * when the platform completes the request, run hands the stored callback and the finished future
 * to CoreComponent.onAddAccountResult.
 */
package com.yandex.passport.internal.core.accounts;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;

final class AddAccountCallback implements AccountManagerCallback {

    public static AccountManagerCallback create(AccountWriter.Callback callbackTarget) {

        return new AddAccountCallback(callbackTarget);
    }

    @Override
    public final void run(AccountManagerFuture future) {

        CoreComponent.onAddAccountResult(callbackTarget, future);
    }

    private AddAccountCallback(AccountWriter.Callback callbackTarget) {

        this.callbackTarget = callbackTarget;
    }

    private final AccountWriter.Callback callbackTarget;
}
