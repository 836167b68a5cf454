/*
 * Forwards each received broadcast to BackupAccountsService as a service start, changing only the
 * intent's target component.
 */
package com.yandex.auth;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.yandex.auth.sync.BackupAccountsService;

public class SystemEventHandler extends BroadcastReceiver {

    static {
        AmHelper.makeLogTag(SystemEventHandler.class);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new StringBuilder("onReceive intent: ").append(intent);
        // Reusing the received intent keeps its action and extras, so the service sees the
        // original broadcast data.
        intent.setComponent(new ComponentName(context, BackupAccountsService.class));
        context.startService(intent);
    }
}
