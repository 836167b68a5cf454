/*
 * Turns a map point into a RoutePoint by starting a SearchService session for it and taking the
 * first result. The raw method returns both the point and the found GeoObject and lets errors
 * through. The other two build a label from that result and fall back to a point with no address
 * on any error.
 */
package ru.yandex.yandexbus.inhouse.model.route

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.service.search.SearchService
import ru.yandex.yandexbus.inhouse.utils.geoobject.address

import rx.Single

class RoutePointResolver(private val searchService: SearchService) {

    fun resolveAddress(point: Point): Single<RoutePoint> {
        return resolveAddressRaw(point)
                .map { it.first }
                .onErrorReturn { RoutePoint(point, null) }
    }


    /**
     * Uses the formatted address instead of the object's name, and gives null when address()
     * yields none.
     */
    fun resolveFormattedAddress(point: Point): Single<RoutePoint> {
        return resolveAddressRaw(point)
                .map { RoutePoint(point, it.second.address()?.formattedAddress) }
                .onErrorReturn { RoutePoint(point, null) }
    }

    fun resolveAddressRaw(point: Point): Single<Pair<RoutePoint, GeoObject>> {
        return searchService.startSession(point)
                .fetchResults(null, null)
                .firstResult()
                .map { geoObject ->
                    RoutePoint(
                            point = point,
                            address = geoObject.name
                    ) to geoObject
                }
    }
}
