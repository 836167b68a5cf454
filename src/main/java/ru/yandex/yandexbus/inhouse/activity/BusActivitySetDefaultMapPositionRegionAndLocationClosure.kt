/*
 * Turns an optional user location into an Observable of the matching city info paired with the
 * location's position. A null location emits a single null item. A known location asks the region
 * settings to locate its position.
 */
package ru.yandex.yandexbus.inhouse.activity

import ru.yandex.yandexbus.inhouse.service.location.UserLocation
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import rx.Observable
import rx.functions.Func1

internal class BusActivitySetDefaultMapPositionRegionAndLocationClosure(private val settings: RegionSettings) : Func1<UserLocation?, Observable<Pair<CityLocationInfo, Point>?>> {
    override fun call(location: UserLocation?): Observable<Pair<CityLocationInfo, Point>?> {
        return when (location) {
            null -> Observable.just<Pair<CityLocationInfo, Point>?>(null)
            else -> settings.locate(location.position)
                    .map(BusActivitySetDefaultMapPositionRegionAndLocationClosure1x1(location)).toObservable()
        }
    }
}
