/*
 * Posts three kinds of guidance notifications: start, hotspot alarm and error. Each uses a fixed
 * id (1, 2 and 3), and tapping any of them opens BusActivity with the same guidance-fragment
 * action. All three are built by buildNotification, so they share the icon, auto-cancel on tap and
 * the system default sound, vibration and lights. Because the ids are fixed, a new notification of
 * one kind replaces the earlier one of that kind rather than stacking. cancelErrorNotification
 * removes only the error notification.
 */
package ru.yandex.yandexbus.inhouse.guidance.geofencing;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.NotificationCompat;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.guidance.alarm.HotspotsPair;

public class AlarmNotifier {

    private Context context;
    private NotificationManager notificationManager;

    public AlarmNotifier(Context context, NotificationManager notificationManager) {
        this.context = context;
        this.notificationManager = notificationManager;
    }

    public void showGuidanceNotification(HotspotsPair hotspotsPair) {
        final Intent intent = new Intent(context, BusActivity.class);
        intent.setAction("ru.yandex.yandexbus.inhouse.OPEN_MASSTRANSIT_GUIDANCE_FRAGMENT");
        intent.putExtra("ru.yandex.yandexbus.inhouse.EXTRA_HOTSPOT", hotspotsPair);

        // Each notification uses its own id as the request code, so each keeps its own
        // PendingIntent. FLAG_UPDATE_CURRENT only swaps the extras of the same notification.
        final PendingIntent resultIntent = PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Id 2 matches the request code above, so a second alarm replaces the first on screen and
        // its PendingIntent carries the newer hotspot pair.
        notificationManager.notify(2, buildNotification(
                resultIntent, R.drawable.pw_notification, R.string.alarm_notification_title, R.string.alarm_notification_description));
    }

    public void showErrorNotification(Throwable error) {
        final Intent intent = new Intent(context, BusActivity.class);
        intent.setAction("ru.yandex.yandexbus.inhouse.OPEN_MASSTRANSIT_GUIDANCE_FRAGMENT");
        // Throwable is Serializable, so the error travels in the intent as a serialized extra
        // under its own key, separate from the hotspot key.
        intent.putExtra("ru.yandex.yandexbus.inhouse.EXTRA_ERROR", error);

        // Request code and notification id 3 must stay equal to the id cancelErrorNotification
        // removes, or the error notification could no longer be cleared.
        final PendingIntent resultIntent = PendingIntent.getActivity(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationManager.notify(3, buildNotification(
                resultIntent, R.drawable.pw_notification, R.string.alarm_notification_error_title, R.string.alarm_notification_error_description));
    }

    public void showStartNotification() {
        final Intent intent = new Intent(context, BusActivity.class);
        // No extra is added here, so this notification only opens the guidance screen.
        intent.setAction("ru.yandex.yandexbus.inhouse.OPEN_MASSTRANSIT_GUIDANCE_FRAGMENT");

        final PendingIntent resultIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationManager.notify(1, buildNotification(
                resultIntent, R.drawable.pw_notification, R.string.alarm_notification_start_title, R.string.alarm_notification_start_description));
    }

    @SuppressWarnings("deprecation")
    private Notification buildNotification(PendingIntent intent, @DrawableRes int icon, @StringRes int title, @StringRes int description) {
        // The Context-only Builder constructor is deprecated, which the suppression above covers.
        // setAutoCancel makes a tap dismiss the notification as it fires the intent.
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(icon)
                .setContentTitle(context.getString(title))
                .setContentText(context.getString(description))
                .setAutoCancel(true)
                .setContentIntent(intent)
                .build();

        // The defaults are ORed in after build(), which adds default sound, vibration and lights
        // on top of what the builder set.
        notification.defaults |= Notification.DEFAULT_ALL;
        return notification;
    }

    public void cancelErrorNotification() {
        // Start (1) and alarm (2) notifications are not touched. They go away only when tapped or
        // replaced.
        notificationManager.cancel(3);
    }
}
