/*
 * Shows the reminder notification whenever this receiver gets a broadcast, and lets a screen check
 * beforehand whether that notification could be seen. Both sides share CHANNEL_ID: onReceive
 * creates the channel on Android O and later, and areRemindersEnabled reads its importance back,
 * so a channel the user has muted counts as disabled.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.timer

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import ru.yandex.yandexbus.R

class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Channels exist only from Android O. Calling createNotificationChannel again with an
        // existing id keeps the importance the user chose, so repeating it on every broadcast does
        // not override their settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            manager.areNotificationsEnabled()

            val channel = NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.notification_channel_name_navigation_alarm),
                    NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = context.getString(
                    R.string.notification_channel_description_navigation_alarm
            )
            manager.createNotificationChannel(channel)
        }

        val message = context.getString(R.string.transport2maps_reminder_notification_message)
        val style = NotificationCompat.BigTextStyle().bigText(message)
        // Tapping the notification opens the URL from resources with ACTION_VIEW.
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0 before this one
        // is made.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.pw_notification)
                .setStyle(style)
                .setColor(ContextCompat.getColor(context, R.color.color_icon))
                .setCategory(Notification.CATEGORY_REMINDER)
                .setContentText(message)
                .setContentTitle(context.getString(R.string.transport2maps_reminder_notification_title))
                .setContentIntent(
                        PendingIntent.getActivity(
                                context,
                                0,
                                Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(context.getString(R.string.transport2maps_reminder_action_url))
                                ),
                                PendingIntent.FLAG_CANCEL_CURRENT
                        )
                )
                .build()
        // The fixed id means a later reminder replaces one still on screen rather than stacking
        // beside it.
        NotificationManagerCompat.from(context).notify(null, 666, notification)
    }

    companion object {
        private const val CHANNEL_ID = "reminder_alarm_channel_id"

        /**
         * Returns false when app notifications are off, or on O and later when the channel's
         * importance is NONE. A channel not yet created (null) counts as enabled, because
         * onReceive will create it at HIGH importance.
         */
        fun areRemindersEnabled(activity: Activity): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = activity.getSystemService(NotificationManager::class.java)!!

                if (!manager.areNotificationsEnabled()) {
                    return false
                }

                val channel = manager.getNotificationChannel(CHANNEL_ID)

                return channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
            }
            return NotificationManagerCompat.from(activity).areNotificationsEnabled()
        }
    }
}
