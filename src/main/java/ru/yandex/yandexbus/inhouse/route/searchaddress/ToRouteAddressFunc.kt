/*
 * Maps a resolved (RoutePoint, GeoObject) pair to a RouteAddress: it keeps only the RoutePoint,
 * always passes true as the second constructor argument, and drops the GeoObject.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import com.yandex.mapkit.GeoObject
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.route.RouteAddress
import rx.functions.Func1

internal object ToRouteAddressFunc : Func1<Pair<RoutePoint, GeoObject>, RouteAddress> {
    override fun call(pair: Pair<RoutePoint, GeoObject>): RouteAddress {
        val (routePoint) = pair
        return RouteAddress(routePoint, true)
    }

}
