/*
 * List item that wraps one Vehicle for a transport row in the bubble.
 */
package ru.yandex.yandexbus.inhouse.route.map

import ru.yandex.yandexbus.inhouse.model.Vehicle
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class ForecastBubbleTransportItem(val vehicle: Vehicle) : Item
