/*
 * Adapter item that carries only the appearance that ArrivalTimeDelegate passes to ArrivalTimeView
 * when binding.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.arrival

import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearance
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class ArrivalTimeItem(arrivalViewAppearance: ArrivalViewAppearance) : Item {
    internal val appearance = arrivalViewAppearance
}
