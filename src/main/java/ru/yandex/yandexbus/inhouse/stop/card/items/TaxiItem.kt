/*
 * Wraps one ride as an adapter list entry with no added behavior.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items

import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class TaxiItem(val ride: Ride) : Item
