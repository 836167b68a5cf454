/*
 * Posts and clears the guidance alarm notifications on one high-importance channel. Exit
 * notifications use id 4 and carry a disable action that broadcasts to DisableActionReceiver,
 * while stop notifications use id 5 and have no action. Tapping either one opens BusActivity
 * through createIntent, and dismiss cancels both ids.
 */
package ru.yandex.yandexbus.inhouse.ui.main.alarm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.activity.BusActivity
import ru.yandex.yandexbus.inhouse.notifications.NotificationChannelsSetupManager

class GuidanceAlarmNotifier(
    internal val context: Context,
    internal val notificationManager: NotificationManager,
    private val notificationSetupManager: NotificationChannelsSetupManager
) {

    /**
     * exitNow picks the "exit now" text over "exit soon"; in both cases the notification is
     * important and gets the disable action.
     */
    fun showExitNotification(exitNow: Boolean) {
        val text = context.getString(
            if (exitNow)
                R.string.alarm_guidance_notification_message_exit_now
            else
                R.string.alarm_guidance_notification_message_exit_soon
        )
        showNotificationWithIntent(text, true, DisableActionReceiver.createIntent(context))
    }

    /**
     * The given intent only backs the action button, and the body tap always opens BusActivity.
     */
    internal fun showNotificationWithIntent(text: String, important: Boolean, intent: Intent) {
        val contentIntent = getActivityIntent(GuidanceAlarmNotifier.createIntent(context))
        val actionIntent = getBroadcastIntent(intent)

        val title = context.getString(R.string.alarm_guidance_notification_title)
        val notification = buildNotification(contentIntent, actionIntent, title, text, important)
        // Posting id 4 again replaces the earlier exit notification instead of stacking a second
        // one.
        notificationManager.notify(4, notification)
    }

    /**
     * Cancelling an id that is not showing has no effect, so this is safe to call at any time.
     */
    fun dismiss() {
        notificationManager.cancel(4)
        notificationManager.cancel(5)
    }

    internal fun showStopNotification(text: String) {
        val contentIntent = getActivityIntent(GuidanceAlarmNotifier.createIntent(context))
        val title = context.getString(R.string.alarm_guidance_notification_title)
        // emptyIntent is null, so buildNotification adds no disable action here.
        val notification = buildNotification(contentIntent, emptyIntent, title, text, true)
        notificationManager.notify(5, notification)
    }

    internal fun buildNotification(
            contentIntent: PendingIntent,
            actionIntent: PendingIntent?,
            title: String,
            text: String,
            important: Boolean): Notification {

        // On O and later the channel is created on every build; creating an existing id again does
        // not fail, and posts to a missing channel are not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "navigation_alarm_channel_id",
                notificationSetupManager.context.getString(R.string.notification_channel_name_navigation_alarm),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description =
                    notificationSetupManager.context.getString(R.string.notification_channel_description_navigation_alarm)
            notificationSetupManager.notificationManager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(context, "navigation_alarm_channel_id")
            .setSmallIcon(R.drawable.pw_notification)
        builder.setColor(ContextCompat.getColor(context, R.color.color_icon))
        val notification = builder.setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .also {
                    it.setContentIntent(contentIntent)
                }
                .setDefaults(-1)
                .also { if (important) it.setPriority(NotificationCompat.PRIORITY_HIGH) }
                .also {
                    if (actionIntent != null) {
                        it.addAction(0, context.getString(R.string.alarm_guidance_notification_action_disable), actionIntent)
                    }
                }
                .build()

        return notification
    }

    internal fun getActivityIntent(intent: Intent): PendingIntent {
        // With request code 0 and FLAG_UPDATE_CURRENT, an equal intent always maps to the same
        // PendingIntent, and its extras are updated instead of a new one being made.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    internal fun getBroadcastIntent(intent: Intent): PendingIntent {
        // The same scheme applies to broadcasts, so one PendingIntent is kept for each matching
        // intent.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    companion object {

        private val emptyIntent = null as PendingIntent?

        fun createIntent(context: Context): Intent {
            val intent = Intent(context, BusActivity::class.java)
            // The custom action sets this intent apart from a plain BusActivity launch.
            intent.action = "ru.yandex.yandexbus.inhouse.OPEN_FROM_GUIDANCE_ALLTIME_NOTIFICATION"
            return intent
        }
    }
}
