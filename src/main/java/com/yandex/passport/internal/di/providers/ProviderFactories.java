/*
 * Groups static helpers that construct the storage objects from a Context. The exception is
 * CoreBridge, which is built around an existing CoreAccounts.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.db.AccountStorage;
import com.yandex.passport.internal.db.CoreAccounts;
import com.yandex.passport.internal.db.CoreBridge;
import com.yandex.passport.internal.db.PassportStore;

/**
 * Creates the storage objects used by the dependency graph.
 */
public final class ProviderFactories {
    static CoreAccounts provideCoreAccounts(Context context) {
        return new CoreAccounts(context);
    }

    /**
     * Needs a CoreAccounts, so one must exist first, for example from provideCoreAccounts.
     */
    static CoreBridge createCoreStorage(CoreAccounts accounts) {
        return new CoreBridge(accounts);
    }

    static PassportStore createClientInfo(Context context) {
        return new PassportStore(context);
    }

    static AccountStorage createEventReporter(Context context) {
        return new AccountStorage(context);
    }
}
