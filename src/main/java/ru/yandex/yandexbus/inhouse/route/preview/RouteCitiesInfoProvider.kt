/*
 * Finds which underground-equipped city the endpoints of mass-transit routes lie in, and, when
 * needed, the start points of their underground sections. RegionSettings feeds a filtered city
 * list into a BehaviorSubject, and each point lookup reads that list once. Endpoints are resolved
 * first. Section points are looked up only when the endpoints span several city ids, and the two
 * result maps are then merged.
 */
package ru.yandex.yandexbus.inhouse.route.preview

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.extensions.mapkit.toPair
import ru.yandex.yandexbus.inhouse.model.Cities
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings
import rx.Observable
import rx.Single
import rx.subjects.BehaviorSubject

class RouteCitiesInfoProvider(regionSettings: RegionSettings) {
    private val citiesSubject: BehaviorSubject<Cities> = BehaviorSubject.create()

    init {
        // Each new city list from settings replaces the cached value, so later lookups use it.
        regionSettings.cities.subscribe { citiesSubject.onNext(it.citiesWithUnderground()) }
    }

    fun routeRegionsInfo(routes: List<RouteModel>): Single<RouteCitiesInfo> {
        val masstransitRoutes = routes.filter { it.routeType == RouteType.MASSTRANSIT }
        return routeRegionsInfoFromPoints(collectEndpoints(masstransitRoutes))
                .flatMap { endpointsInfo ->
                    // All endpoints lie in one city, so the route sections need no lookup
                    if (endpointsInfo.values.map { it.id }.distinct().size == 1) {
                        Single.just(SingleCityRouteCitiesInfo(endpointsInfo.values.first()))
                    } else {
                        // With no routes, both maps are empty and the distinct count is 0, so this
                        // branch runs and every point resolves to UNKNOWN. For equal keys, section
                        // entries override endpoint entries.
                        routeRegionsInfoFromPoints(collectSectionsPoints(masstransitRoutes))
                                .map { sectionsInfo -> RouteCitiesInfoImpl(endpointsInfo + sectionsInfo) }
                    }
                }
    }

    /**
     * Resolves every point and collects the pairs into a map. An empty point list gives an empty
     * map, and a repeated key keeps its last entry.
     */
    private fun routeRegionsInfoFromPoints(points: List<Point>): Single<Map<Pair<Double, Double>, CityLocationInfo>> =
            Observable.from(points)
                    .flatMapSingle { point ->
                        findRegionAmongCitiesWithUnderground(point).map { info -> point.toPair() to info }
                    }
                    .toList()
                    .toSingle()
                    .map { list -> list.associate { it } }

    private fun collectEndpoints(routes: List<RouteModel>): List<Point> =
            routes.flatMap { it.let { listOf(it.departure.point, it.destination.point) } }

    private fun collectSectionsPoints(routes: List<RouteModel>): List<Point> =
            routes.flatMap { routeSectionPoints(it) }

    /**
     * Only the begin points of underground sections are checked; a section with null transport is
     * skipped.
     */
    private fun routeSectionPoints(route: RouteModel): List<Point> =
            route.routeSections
                    .filter { it.recommendedOrDefaultTransport?.type == VehicleType.UNDERGROUND }
                    .map { it.beginSectionPoint }

    /**
     * If no city list has arrived yet, this waits for the first one. A point with no matching city
     * yields UNKNOWN.
     */
    private fun findRegionAmongCitiesWithUnderground(point: Point): Single<CityLocationInfo> =
            citiesSubject.first().toSingle().map { it.findByLocation(point, true) ?: CityLocationInfo.UNKNOWN }
}

fun Cities.citiesWithUnderground() = filter { it.id in UndergroundIconProvider.cityIds }
