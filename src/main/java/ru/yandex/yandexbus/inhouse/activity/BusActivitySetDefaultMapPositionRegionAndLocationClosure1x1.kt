/*
 * Pairs the located city info with the position of the captured user location, so the point always
 * comes from the user's location and not from the city info.
 */
package ru.yandex.yandexbus.inhouse.activity

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.location.UserLocation

import rx.functions.Func1

internal class BusActivitySetDefaultMapPositionRegionAndLocationClosure1x1(private val location: UserLocation) : Func1<CityLocationInfo, Pair<CityLocationInfo, Point>> {
    override fun call(cityInfo: CityLocationInfo): Pair<CityLocationInfo, Point> {
        return cityInfo to location.position
    }

}
