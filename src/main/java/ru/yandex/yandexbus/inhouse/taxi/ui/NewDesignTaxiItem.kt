/*
 * List item wrapping a taxi Ride together with a logo style, which defaults to ROUND.
 */
package ru.yandex.yandexbus.inhouse.taxi.ui

import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class NewDesignTaxiItem @JvmOverloads constructor(val ride: Ride,
                                                            internal val style: Style = Style.ROUND) : Item {
    enum class Style {
        ROUND,
        SQUARE
    }
}
