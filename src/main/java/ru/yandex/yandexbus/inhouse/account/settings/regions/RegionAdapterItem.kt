/*
 * Row model: a city, whether it is the current region, and the filter text.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.view.adapter.Item

data class RegionAdapterItem(val city: CityLocationInfo, val isCurrent: Boolean, val appliedFilter: String) : Item
