/*
 * Holds the full region list, the current region and the applied filter text.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo

data class RegionsInfo(val regions: List<CityLocationInfo>,
                       val currentRegion: CityLocationInfo,
                       val appliedFilter: String)
