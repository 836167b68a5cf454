/*
 * List item that pairs a Vehicle with the CityLocationInfo used to pick the city's underground
 * icon.
 */
package ru.yandex.yandexbus.inhouse.route.map

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.model.Vehicle
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class ForecastBubbleUndergroundItem(val vehicle: Vehicle, val city: CityLocationInfo) : Item
