package ru.yandex.yandexbus.inhouse.route.routesetup

import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.model.alert.Closed
import ru.yandex.yandexbus.inhouse.model.alert.ClosedUntil
import ru.yandex.yandexbus.inhouse.model.alert.ThreadAlert
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation

internal object EtaBlocksComposer {

    /**
     * 90 minutes, that is 5,400,000 ms, measured from the requested departure time.
     */
    private val ALERT_WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(90)

    fun zipWithHotspots(
            routes: List<MasstransitRouteModel>,
            hotspots: Map<MasstransitRouteModel, Hotspot>
    ): Map<MasstransitRouteModel, Hotspot> {
        // Result keeps the order of routes; routes that are equal as keys collapse into one entry.
        return routes.associateTo(mutableMapOf()) {
            // Every route must have a hotspot, or this throws NullPointerException.
            it to hotspots[it]!!
        }
    }

    fun hasBlockingAlerts(route: MasstransitRouteModel, timeLimitation: TimeLimitation): Boolean {
        // Alerts are never checked for arrival-time requests.
        if (timeLimitation.timeType == TimeLimitation.TimeType.ARRIVAL) {
            return false
        }

        loop@ for (section in route.routeSections) {
            // Если на маршруте нет никаких remote alerts,
            // значит и блокирующих алертов быть не может.
            if (section.recommendedTransportsAlerts.isEmpty()) {
                continue
            }

            val recommendedThreadAlerts = section.recommendedTransport?.alerts
            if (recommendedThreadAlerts != null) {
                val isRecommendedThreadBlocked = recommendedThreadAlerts.any { alert ->
                    isBlockingAlert(alert, timeLimitation)
                }

                if (isRecommendedThreadBlocked) {
                    return true
                }
            }

            // A section blocks only when every transport in it is blocked; an empty transport list
            // also counts as blocked.
            for (transport in section.transports) {
                val isThreadBlocked = transport.alerts.any { alert ->
                    isBlockingAlert(alert, timeLimitation)
                }
                if (!isThreadBlocked) {
                    continue@loop // Бросаем ветку с транспортом и перезаходим на следующий виток.
                }
            }
            // Если не было слома и в цикле, то это означает,
            // что все нити в секции с блокирующими алертами.
            return true
        }

        return false
    }

    /**
     * Example: a line reopening 2 h after the requested time gives 7,200,000 > 5,400,000, so the
     * alert blocks; one reopening within 90 minutes does not.
     */
    private fun isBlockingAlert(alert: ThreadAlert, timeLimitation: TimeLimitation): Boolean {
        return when (alert) {
            is Closed -> true
            is ClosedUntil -> {
                // Если время на нить начнет действовать, когда уже отправятся,
                // то такой алерт не считаем блокирующим.
                TimeUnit.SECONDS.toMillis(alert.time.value) - timeLimitation.timeMillis > ALERT_WINDOW_MILLIS
            }

            else -> false
        }
    }
}
