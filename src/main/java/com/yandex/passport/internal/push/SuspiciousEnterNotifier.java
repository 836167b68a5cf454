/*
 * Turns a suspicious-sign-in PushEvent into a high-importance notification whose tap opens the
 * suspicious-enter screen with the event attached. The account is looked up in the retriever's
 * current snapshot first, and nothing at all happens for an unknown or missing uid. Only then is
 * the receipt reported and the channel made. The account's uid supplies both the PendingIntent
 * request code and the notification id, so each account has a single slot.
 */
package com.yandex.passport.internal.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.yandex.passport.R;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.core.accounts.AccountRetriever;

/**
 * Shows the push about a suspicious sign-in as a notification that opens the suspicious-enter
 * screen. A push for an account that is not on this device is dropped.
 */
public class SuspiciousEnterNotifier {
    private static final String CHANNEL_ID = "com.yandex.passport";

    private final Context context;
    private final AccountRetriever accountRetriever;
    private final AccountCache accountCache;

    public SuspiciousEnterNotifier(Context context, AccountRetriever accountRetriever, AccountCache accountCache) {
        this.context = context;
        this.accountRetriever = accountRetriever;
        this.accountCache = accountCache;
    }

    public void onSuspiciousEvent(PushEvent event) {
        // A null uid short-circuits before findByUid is called.
        MasterAccount account = event.uid == null ? null : accountRetriever.getAccountsSnapshot().findByUid(event.uid);
        if (account == null) {
            return;
        }
        // Reported only after the account is found, so dropped pushes are not counted.
        accountCache.tracker.reportEvent(Events.SecurePush.GET_PUSH, new ArrayMap<String, String>());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating one with an existing id again does not make a
        // duplicate.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.passport_secure_push_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        // The long uid value is cut to its low 32 bits; 4294967297 (2^32 + 1) becomes 1, sharing a
        // slot with uid 1. A second push for the same account replaces its notification, and
        // FLAG_UPDATE_CURRENT puts the newer event into the existing PendingIntent.
        int id = (int) event.uid.getValue();
        PendingIntent intent = PendingIntent.getActivity(context, id,
                createIntent(event),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.passport_ico_user)
                .setContentTitle(event.title)
                .setContentText(event.body)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build());
    }

    /** The suspicious-enter screen's intent (SuspiciousEnterActivity.createIntent, named by class). */
    private Intent createIntent(PushEvent event) {
        // The activity is named by a string, so a rename or move of that class is not caught at
        // compile time. CLEAR_TOP finishes activities above an existing instance of the screen and
        // hands it the new intent.
        return new Intent().setClassName(context, "com.yandex.passport.internal.ui.suspicious.SuspiciousEnterActivity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("push_payload", event);
    }
}
