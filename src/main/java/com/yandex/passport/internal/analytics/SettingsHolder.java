/*
 * Holds the context, the account stores, the token store, the account reporter and the accounts
 * handed to it, each set once in the constructor. All six fields are private and final, so the
 * references it was built with never change and are not exposed outside the class.
 */
package com.yandex.passport.internal.analytics;

import android.content.Context;

import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.db.AccountStorage;
import com.yandex.passport.internal.db.CoreAccounts;
import com.yandex.passport.internal.db.PassportStore;

/**
 * The passport's stores that its reports describe: preferences, the accounts' database and the
 * legacy token store, with the application's settings.
 */
public class SettingsHolder {
    private final Context context;
    private final AccountStorage accountStorage;
    private final CoreAccounts coreAccounts;
    private final AccountCache accountCache;
    private final Accounts accounts;
    private final PassportStore passportStore;

    public SettingsHolder(Context context, AccountStorage accountStorage, CoreAccounts coreAccounts,
                          AccountCache accountCache, Accounts accounts, PassportStore passportStore) {
        this.context = context;
        this.accountStorage = accountStorage;
        this.coreAccounts = coreAccounts;
        this.accountCache = accountCache;
        this.accounts = accounts;
        this.passportStore = passportStore;
    }
}
