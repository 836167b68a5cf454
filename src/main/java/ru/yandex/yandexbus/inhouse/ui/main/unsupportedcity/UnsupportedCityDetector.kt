/*
 * Finds which known region contains the user's first location and returns it as a CityInfo for
 * UnsupportedCityController. detectCity passes the location stream through takeFirstNotNull, reads
 * one regions list from regionSettings, and hands both to findCityInfo.
 */
package ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity

import ru.yandex.yandexbus.inhouse.extensions.takeFirstNotNull
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.location.UserLocation
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings
import rx.Single

class UnsupportedCityDetector(private val locationService: LocationService, internal val regionSettings: RegionSettings) {
    companion object {
        /**
         * Returned when no region contains the point: showOnMap false, an empty name and id -1.
         * The controller then goes to the dialog unless -1 is already stored.
         */
        private val EMPTY_CITY_INFO = UnsupportedCityDetector.CityInfo(false, "", -1)

        fun findCityInfo(location: UserLocation, regions: List<CityLocationInfo>): CityInfo {
            val point = location.position
            // Regions are tried in list order, and the search stops at the first non-null
            // findRegionForPoint result. Overlapping regions therefore resolve to the earlier
            // entry.
            val locationRegion = regions
                    .asSequence()
                    .map({ it.findRegionForPoint(point) })
                    .filterNotNull()
                    .firstOrNull()

            return if (locationRegion != null) {
                CityInfo(locationRegion.showOnMap, locationRegion.name, locationRegion.id)
            } else {
                EMPTY_CITY_INFO
            }
        }
    }

    fun detectCity(): Single<CityInfo> {
        val firstLocation = locationService.observeLocations().takeFirstNotNull()

        return firstLocation
                .flatMap { location -> regionSettings.regionsList.first().map { findCityInfo(location, it) } }
                .toSingle()
    }

    class CityInfo(showOnMap: Boolean, name: String, cityId: Int) {
        val showOnMap = showOnMap
        val cityName = name
        val cityId = cityId
    }

}
