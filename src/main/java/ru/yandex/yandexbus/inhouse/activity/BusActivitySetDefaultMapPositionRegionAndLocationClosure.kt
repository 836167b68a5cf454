package ru.yandex.yandexbus.inhouse.activity

import ru.yandex.yandexbus.inhouse.service.location.UserLocation
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings

import rx.Single
import rx.functions.Func1

internal class BusActivitySetDefaultMapPositionRegionAndLocationClosure(private val settings: RegionSettings) : Func1<UserLocation?, Any> {
    override fun call(location: UserLocation?): Any {
        return when (location) {
            // With no location it emits a single null, which the consumer treats as "location not
            // found".
            null -> Single.just<Any?>(null)
            else -> settings.findCityLocationInfo(location.position)
                    .map(BusActivitySetDefaultMapPositionRegionAndLocationClosure1x1(location))
        }
    }
}
