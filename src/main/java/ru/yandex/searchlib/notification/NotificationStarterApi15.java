/*
 * Passes the target package and flags from Params to NotificationService.createIntent and starts
 * that service. stop addresses only this app's service, so a service started inside another
 * package is not stopped from here.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;
import android.content.Intent;

/**
 * Notification starter that starts and stops the notification service directly.
 */
@SuppressWarnings("deprecation")
final class NotificationStarterApi15 implements NotificationStarter {

    @Override
    public final void start(Context context, Params params) {
        Intent intent = NotificationService.createIntent(context,
                params.packageName,
                params.updatePreferences,
                params.forceUpdateNotification);
        context.startService(intent);
    }

    @Override
    public final void stop(Context context) {
        context.stopService(NotificationService.createDefaultIntent(context));
    }

}
