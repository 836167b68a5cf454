/*
 * Resolves a route URI into a RouteModel by trying the mass-transit router first and falling back
 * to the pedestrian router on any error. The resolved route then goes to
 * ResolveRouteUriUseCaseResolveRouteClosure, which calls back into searchAddress and routeFactory
 * to attach the start and end addresses.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.SearchType
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter
import ru.yandex.yandexbus.inhouse.service.search.SearchService
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import rx.Single

class ResolveRouteUriUseCase(
    val masstransitRouter: RxMasstransitRouter,
    val pedestrianRouter: RxPedestrianRouter,
    private val searchService: SearchService,
    internal val routeFactory: RouteModelFactory) {

    companion object {
        /**
         * These options are shared by every address search: geo results only and one result per
         * page, since only the first result's name is used.
         */
        private val searchOptions = SearchOptions().apply {
            setSearchTypes(SearchType.GEO.value)
            setResultPageSize(1)
        }
    }

    /**
     * The closure returns Any, so its result is cast to Single<RouteModel>, and that cast is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    fun resolveRoute(uri: String, timeLimitation: TimeLimitation?): Single<RouteModel> =
            masstransitRouter.resolveUri(uri, timeLimitation)
                    .onErrorResumeNext { pedestrianRouter.resolveUri(uri, timeLimitation) }
                    .flatMap { ResolveRouteUriUseCaseResolveRouteClosure(this).call(it) as Single<RouteModel> }

    // Emits the name of the first geo object found at the given point
    internal fun searchAddress(point: Point) =
        searchService.startSession(SearchService.Query(point, searchOptions))
            .fetchResults(null, null)
            .firstResult()
            .map { geoObject -> geoObject.name }
}
