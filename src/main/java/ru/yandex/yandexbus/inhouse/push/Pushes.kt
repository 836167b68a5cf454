/*
 * Sets up push handling at most once per process, then calls YandexMetricaPush.a and registers a
 * TransportPushNotificationFactory built from the channel manager provider.
 */
package ru.yandex.yandexbus.inhouse.push

import android.content.Context
import com.yandex.metrica.push.YandexMetricaPush
import com.yandex.metrica.push.YandexMetricaPushSetting
import ru.yandex.yandexbus.inhouse.notifications.NotificationChannelsSetupManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider

object Pushes {
    private val initialized = AtomicBoolean()

    @JvmStatic
    fun initialize(context: Context, notificationChannelsManager: Provider<NotificationChannelsSetupManager>) {
        // getAndSet returns the old value, so only the first caller, on any thread, gets past
        // here.
        if (initialized.getAndSet(true)) return
        YandexMetricaPush.a(context)
        YandexMetricaPushSetting.a(context, TransportPushNotificationFactory(notificationChannelsManager))
    }
}
