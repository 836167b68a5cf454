/*
 * Takes a pair whose first item is a city location and stores that location's id as the current
 * region in the region settings.
 */
package ru.yandex.yandexbus.inhouse.activity

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings

import rx.functions.Action1

internal class BusActivitySetDefaultMapPositionUpdateCurrentRegionSubscriptionClosure(private val settings: RegionSettings) : Action1<Any?> {

    override fun call(o: Any?) {
        // The casts throw if the value is not a Pair or its first item is not a CityLocationInfo.
        val location = (o as Pair<*, *>).first as CityLocationInfo
        settings.regionProperty.setCurrentRegion(location.id)
    }
}
