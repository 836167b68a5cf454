/*
 * Adjusts push notifications on top of DefaultPushNotificationFactory. It sets icons and color
 * from optional fields of the message, falling back to app resources, and names and describes the
 * object from YandexMetricaPush.b() before calling the base setup. Creating it reads the channel
 * manager at once.
 */
package ru.yandex.yandexbus.inhouse.push

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.yandex.metrica.push.YandexMetricaPush
import com.yandex.metrica.push.core.model.PushMessage
import com.yandex.metrica.push.core.notification.DefaultPushNotificationFactory
import javax.inject.Provider
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.notifications.NotificationChannelsSetupManager

class TransportPushNotificationFactory(
    private val notificationChannelsManager: Provider<NotificationChannelsSetupManager>
) : DefaultPushNotificationFactory() {

    init {
        // The provider's get() runs in the constructor, so the manager must be available when the
        // factory is built. The channel is deleted only on API 26 and above, since Android has no
        // channels below that.
        with(notificationChannelsManager.get()) {
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.deleteNotificationChannel("push_channel_id")
            }
        }
    }

    override fun a(context: Context, builder: NotificationCompat.Builder, pushMessage: PushMessage) {
        // The large icon is set only when both d and d.a() are non-null; otherwise the builder is
        // left unchanged.
        pushMessage.d?.a()?.let { builder.setLargeIcon(it) }
        // Falls back to R.drawable.pw_notification when d or its y is null.
        builder.setSmallIcon(pushMessage.d?.y ?: R.drawable.pw_notification)
    }

    override fun b(context: Context, builder: NotificationCompat.Builder, pushMessage: PushMessage) {
        // Uses the message's e when present, else the app's color_icon resource.
        val notificationColor = pushMessage.d?.e
                ?: ContextCompat.getColor(context, R.color.color_icon)
        builder.setColor(notificationColor)
    }

    override fun a(context: Context) {
        YandexMetricaPush.b()?.also {
            val manager = notificationChannelsManager.get()
            // Name and description are only set on API 26 and above; on older devices the object
            // is left as it is before super.a runs.
            if (Build.VERSION.SDK_INT >= 26) {
                it.name = manager.context.getString(R.string.notification_channel_name_push)
                it.description = manager.context.getString(R.string.notification_channel_description_push)
            }
        }
        super.a(context)
    }
}
