/*
 * States of the carousel suggestion list: Loading, then Data with the suggestions.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi

sealed class TaxiRideSuggestListEvent {
    data class Data(val suggestedRides: List<RideSuggest>) : TaxiRideSuggestListEvent()

    object Loading : TaxiRideSuggestListEvent()
}
