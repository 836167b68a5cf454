/*
 * Turns a NOTIFICATION_START broadcast into a local start of the notification through the
 * NotificationStarter chosen by NotificationStarterProvider. createIntent is used by
 * NotificationStarterApi21 when another package should refresh its own notification. It addresses
 * this same receiver class inside that package and carries the two flags as extras. onReceive
 * ignores any other action and rebuilds Params with its own package name.
 */
package ru.yandex.searchlib.notification;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import ru.yandex.searchlib.SearchLibInternalCommon;

public class NotificationStartBroadcastReceiver extends BroadcastReceiver {

    static Intent createIntent(Context context, NotificationStarter.Params params) {
        boolean anotherApp = params.packageName != null && !params.packageName.equals(context.getPackageName());

        ComponentName cn = anotherApp ? new ComponentName(params.packageName, NotificationStartBroadcastReceiver.class.getCanonicalName()) :
                new ComponentName(context, NotificationStartBroadcastReceiver.class);
        Intent startIntent = new Intent()
                .setComponent(cn)
                .setAction("ru.yandex.searchlib.notification.action.NOTIFICATION_START")
                .putExtra("update_preferences", params.updatePreferences)
                .putExtra("force_update_notification", params.forceUpdateNotification);
        if (anotherApp) {
            // This flag lets the broadcast reach a target package even when that package is in the
            // stopped state.
            startIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }
        return startIntent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SearchLibInternalCommon.logIntent("NotificationStartBroadcastReceiver", "onReceive", intent);

        // Intents with a null value or a different action are dropped, so a stray intent cannot
        // trigger a refresh.
        if (intent == null || !"ru.yandex.searchlib.notification.action.NOTIFICATION_START".equals(intent.getAction())) {
            return;
        }

        NotificationStarter.Params.Builder builder = new NotificationStarter.Params.Builder();
        // Using our own package name makes the starter's anotherApp check false, so the request is
        // handled here instead of being forwarded again.
        builder.packageName = context.getPackageName();
        builder.updatePreferences = intent.getBooleanExtra("update_preferences", false);
        builder.forceUpdateNotification = intent.getBooleanExtra("force_update_notification", false);
        // The application context is passed so the starter does not hold on to the receiver's
        // short-lived context.
        NotificationStarterProvider.get(context).start(context.getApplicationContext(), builder.build());
    }

}
