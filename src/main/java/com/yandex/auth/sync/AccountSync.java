/*
 * Hands the retail BACKUP action to BackupAccountsService, which the intent names explicitly; the
 * call returns without waiting.
 */
package com.yandex.auth.sync;

import android.content.Context;
import android.content.Intent;

import com.yandex.auth.Consts;

/**
 * Asks the backup service to remember the device's accounts now.
 */
public class AccountSync {
    public static void requestSync(Context context) {
        context.startService(new Intent(Consts.Action.Retail.BACKUP).setClass(context, BackupAccountsService.class));
    }
}
