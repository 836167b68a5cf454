/*
 * List item that holds one Ride for the experimental taxi row.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items

import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class ExperimentalDesignTaxiItem(val ride: Ride): Item
