/*
 * For each mass-transit route, requests a forecast for the route's first mass-transit section and
 * turns a failed forecast into a null hotspot. Each result is paired with its route, and the
 * per-route Singles are zipped into one list and then collapsed into a route-to-hotspot map.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.extensions.zipToList
import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel
import ru.yandex.yandexbus.inhouse.model.route.firstMasstransitSection
import ru.yandex.yandexbus.inhouse.utils.util.Preconditions

import rx.Single
import rx.functions.Func1

internal class RouteBuildUseCaseRequestAllRoutesMasstransitRoutesClosure3(private val useCase: RouteBuildUseCase) : Func1<List<MasstransitRouteModel>, Single<Map<MasstransitRouteModel, Hotspot?>>> {
    override fun call(routes: List<MasstransitRouteModel>): Single<Map<MasstransitRouteModel, Hotspot?>> {
        // An empty input answers at once with an empty map, so zipToList is never given zero
        // sources.
        return if (routes.isEmpty()) {
            Single.just(emptyMap())
        } else {
            // Example: for routes A, B and C where only B's forecast fails, the result maps A and
            // C to their hotspots and B to null, so one failure does not fail the whole map.
            routes.map {
                // The section check runs synchronously inside call. If it throws, the exception
                // leaves call directly instead of travelling through the Single, so onErrorReturn
                // does not cover it.
                useCase.forecastUseCase.forecast(Preconditions.checkNotNull(it.firstMasstransitSection, "Route must contain masstransit section"))
                        .onErrorReturn(NullForecastFunc)
                        .map(HotspotPairFunc(it))
            }
                    .zipToList()
                    .map(MasstransitRoutesToMapFunc)
        }
    }
}
