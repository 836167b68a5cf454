package ru.yandex.yandexbus.inhouse.route.routesetup

import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.model.VehicleType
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

    fun compose(result: RouteBuildUseCase.TimeDependentResult, excludedTypes: Set<VehicleType>,
                timeLimitation: TimeLimitation): RouteVariants {
        val routes = result.masstransitMap.keys
        // A blocking alert puts a route among the not operating ones; a route built without avoid
        // types that rides an excluded type goes to the filtered ones
        val notOperating = routes.filter { hasBlockingAlerts(it, timeLimitation) }
        val filtered = routes.filter { route -> route.avoidTypes.isEmpty() &&
                route.routeSections.any { it.hasTransports && it.recommendedOrDefaultTransport?.type in excludedTypes } }
        val forecast = result.masstransitMap
        val allowed = routes.filter { it !in notOperating && it !in filtered }
                .sortedWith(EtaBlocksComposerCreateEtaBlockInlinedSortedByClosure())
        val filteredOperating = filtered.filter { it !in notOperating }
                .sortedWith(EtaBlocksComposerCreateEtaBlockInlinedSortedByClosure2())
        val notOperatingAllowed = notOperating.filter { it !in filtered }
                .sortedWith(EtaBlocksComposerCreateEtaBlockInlinedSortedByClosure3())
        val notOperatingFiltered = notOperating.filter { it in filtered }
                .sortedWith(EtaBlocksComposerCreateEtaBlockInlinedSortedByClosure4())
        val pedestrian = result.pedestrianRoutes.sortedWith(EtaBlocksComposerCreateEtaBlockInlinedSortedByClosure5())
        val taxi = result.taxiRoutes.sortedWith(EtaBlocksComposerCreateEtaBlockInlinedSortedByClosure6())
        val bike = result.bikeRoutes.sortedWith(EtaBlocksComposerCreateEtaBlockInlinedSortedByClosure7())
        return RouteVariants(
                if (allowed.isEmpty()) null else EtaBlock.Masstransit(zipWithHotspots(allowed, forecast)),
                if (filteredOperating.isEmpty()) null
                else EtaBlock.FilteredMasstransit(zipWithHotspots(filteredOperating, forecast), excludedTypes),
                if (notOperatingAllowed.isEmpty()) null else EtaBlock.NotOperatingNowMasstransit(notOperatingAllowed),
                if (notOperatingFiltered.isEmpty()) null
                else EtaBlock.NotOperatingNowFilteredMasstransit(notOperatingFiltered, excludedTypes),
                if (pedestrian.isEmpty()) null else EtaBlock.Pedestrian(pedestrian),
                if (taxi.isEmpty()) null else EtaBlock.Taxi(taxi),
                if (bike.isEmpty()) null else EtaBlock.Bike(bike))
    }

    fun zipWithHotspots(
            routes: List<MasstransitRouteModel>,
            hotspots: Map<MasstransitRouteModel, Hotspot?>
    ): Map<MasstransitRouteModel, Hotspot?> {
        // Result keeps the order of routes; routes that are equal as keys collapse into one entry.
        return routes.associateTo(mutableMapOf()) {
            // A route whose forecast failed keeps a null hotspot and is listed without a forecast.
            it to hotspots[it]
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
