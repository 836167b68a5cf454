/*
 * Sets up AppMetrica analytics for the application, including its Pulse histogram reporting, and
 * then turns on automatic activity tracking.
 */
package ru.yandex.yandexbus.inhouse.metrics

import android.app.Application
import com.yandex.metrica.PulseConfig
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaInternal
import com.yandex.metrica.YandexMetricaInternalConfig

object Reporting {
    fun initialize(app: Application) {
        // Installed-app collection is turned off, and the build number string is parsed with
        // toInt, which throws NumberFormatException if it is not a valid integer.
        YandexMetricaInternal.initialize(app, YandexMetricaInternalConfig
                .newBuilder("YOUR_APPMETRICA_API_KEY")
                .withAppBuildNumber("18889".toInt())
                .withInstalledAppCollecting(false)
                .withPulseConfig(PulseConfig
                        .newBuilder(app, "ABUS")
                        .build())
                .build())
        YandexMetrica.enableActivityAutoTracking(app)
    }
}
