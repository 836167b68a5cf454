/*
 * Reports as an integer flag whether the user lets this app post notifications, asking
 * NotificationManagerCompat each time. The class is static only and stores nothing.
 */
package ru.yandex.searchlib.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationStatusChecker {

    public static final int STATUS_DISABLED = 0;
    public static final int STATUS_ENABLED = 1;

    private NotificationStatusChecker() {
    }

    /**
     * @return {@link #STATUS_ENABLED} when the user lets this app post notifications, else
     * {@link #STATUS_DISABLED}
     */
    public static int getStatus(final Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
                ? STATUS_ENABLED : STATUS_DISABLED;
    }
}
