/*
 * Adapter item holding a single ride suggestion as a read-only property.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate

import ru.yandex.yandexbus.inhouse.stop.card.taxi.RideSuggest
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class TaxiCarouselExperimentSuggestItem(val rideSuggest: RideSuggest) : Item
