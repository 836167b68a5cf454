/*
 * Removal counterpart of the add-account adapter: run forwards the stored AccountWriter.Callback
 * and the completed AccountManagerFuture to CoreComponent.onRemoveAccountResult once the platform
 * finishes the removal request.
 */
package com.yandex.passport.internal.core.accounts;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;

final class RemoveAccountCallback implements AccountManagerCallback {

    public static AccountManagerCallback create(AccountWriter.Callback callbackTarget) {

        return new RemoveAccountCallback(callbackTarget);
    }

    @Override
    public final void run(AccountManagerFuture future) {

        CoreComponent.onRemoveAccountResult(callbackTarget, future);
    }

    private RemoveAccountCallback(AccountWriter.Callback callbackTarget) {

        this.callbackTarget = callbackTarget;
    }

    private final AccountWriter.Callback callbackTarget;
}
