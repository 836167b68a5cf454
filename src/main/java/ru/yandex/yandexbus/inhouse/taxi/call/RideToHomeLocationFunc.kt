/*
 * Pairs each location's position with a fixed home place, giving the Pair<Point, Place?> that
 * RideToHomeRouteFunc destructures.
 */
package ru.yandex.yandexbus.inhouse.taxi.call

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.service.location.UserLocation

import rx.functions.Func1

internal class RideToHomeLocationFunc(private val place: Place) : Func1<UserLocation, Any> {
    override fun call(location: UserLocation) = location.position to place
}
