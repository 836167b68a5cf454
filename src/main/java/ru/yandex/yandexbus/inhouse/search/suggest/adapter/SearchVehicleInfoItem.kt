/*
 * Wraps vehicle info as an item for the suggest list.
 */
package ru.yandex.yandexbus.inhouse.search.suggest.adapter

import ru.yandex.yandexbus.inhouse.search.suggest.SearchVehicleInfo
import ru.yandex.yandexbus.inhouse.view.adapter.Item

internal class SearchVehicleInfoItem(val vehicleInfo: SearchVehicleInfo) : Item
