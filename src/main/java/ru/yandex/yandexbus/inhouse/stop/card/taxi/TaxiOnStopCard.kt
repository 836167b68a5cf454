/*
 * Closed set of states for showing taxi rides on a stop card; each state exposes a ride list,
 * which is empty for NoTaxi.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi

import ru.yandex.yandexbus.inhouse.service.taxi.Ride

sealed class TaxiOnStopCard {

    abstract val rides: List<Ride>

    object NoTaxi : TaxiOnStopCard() {
        override val rides: List<Ride> = emptyList()
    }

    data class Simple(override val rides: List<Ride>) : TaxiOnStopCard()

    data class CanBeOnTop(override val rides: List<Ride>) : TaxiOnStopCard() {
        /**
         * This flag is mutable and declared outside the constructor, so equals, hashCode and copy
         * ignore it.
         */
        var isOnTop: Boolean = false
    }

    data class NewDesign(override val rides: List<Ride>) : TaxiOnStopCard()

    data class Carousel(override val rides: List<Ride>,
                        val event: TaxiRideSuggestListEvent) : TaxiOnStopCard()
}
