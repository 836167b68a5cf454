/*
 * Sends the accounts-changed action to BackupAccountsService through an explicit intent on the
 * application context. The service then does its startup pass without waiting for a real account
 * change.
 */
package com.yandex.auth.ob;

import android.content.Intent;

import com.yandex.auth.Consts;
import com.yandex.auth.sync.BackupAccountsService;
import com.yandex.auth.util.AppContextProvider;

/**
 * Runs the account commands once at start, as if the accounts had just changed.
 */
public class AccountSyncStarter {
    public void start() {
        AppContextProvider context = AppContextProvider.getInstance();
        context.startService(new Intent(Consts.Action.YANDEX_ACCOUNTS_CHANGED)
                .setClass(context, BackupAccountsService.class));
    }
}
