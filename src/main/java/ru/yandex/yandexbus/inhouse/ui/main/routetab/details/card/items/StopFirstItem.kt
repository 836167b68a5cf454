/*
 * Data for a first-stop row; stopDescription and departureTime may be null, lineColor is a color
 * int, iconResId a drawable.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class StopFirstItem(
        val name: String,
        val stopDescription: String?,
        val iconResId: Int,
        val timeTravel: String,
        val departureTime: DateTime?,
        val lineColor: Int) : Item
