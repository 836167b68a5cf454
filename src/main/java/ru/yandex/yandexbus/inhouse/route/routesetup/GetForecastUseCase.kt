/*
 * Fetches a departure-stop hotspot for the first mass-transit section of each route and collects
 * the results into a map keyed by route. concatMap runs one route's request at a time in list
 * order. Routes without such a section, or whose fetch fails, map to null.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.firstMasstransitSection
import rx.Observable
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService

import rx.Single

class GetForecastUseCase(private val masstransitService: MasstransitService) {

    /**
     * If routes holds equal keys, toMap keeps the value from the later one.
     */
    fun getForecast(routes: List<MasstransitRouteModel>): Single<Map<MasstransitRouteModel, Hotspot?>> =
            Observable.from(routes).concatMap { route ->
                val section = route.firstMasstransitSection
                (if (section == null) Observable.just<Hotspot?>(null)
                else Observable.defer { forecast(section).toObservable() }.map<Hotspot?> { it }
                        .onErrorReturn { null }).map { route to it }
            }.toMap({ it.first }, { it.second }).toSingle().map { it as Map<MasstransitRouteModel, Hotspot?> }

    fun forecast(section: RouteModel.RouteSection): Single<Hotspot> {
        val recommendedOrDefaultTransport = section.recommendedOrDefaultTransport
        // Prefer the transport's alternate departure stop, otherwise the section's first stop
        val stopId = if (recommendedOrDefaultTransport != null
                && recommendedOrDefaultTransport.alternateDepartureStopId.isNotEmpty()) {
            recommendedOrDefaultTransport.alternateDepartureStopId
        } else {
            // An empty routeStops throws here; inside getForecast, defer turns that into an error
            // that onErrorReturn maps to null.
            section.routeStops[0].stopId
        }
        return masstransitService.fetchHotspot(stopId)
    }
}
