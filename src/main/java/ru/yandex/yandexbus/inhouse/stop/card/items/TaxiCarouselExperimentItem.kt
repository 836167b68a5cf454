/*
 * Bundles a ride, an experiment flag and a ride-suggest list event into one adapter list entry
 * that adds no behavior.
 */
package ru.yandex.yandexbus.inhouse.stop.card.items

import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiRideSuggestListEvent
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class TaxiCarouselExperimentItem(val ride: Ride,
                                 val experimentEnabled: Boolean,
                                 val rideSuggestListEvent: TaxiRideSuggestListEvent) : Item {

}
