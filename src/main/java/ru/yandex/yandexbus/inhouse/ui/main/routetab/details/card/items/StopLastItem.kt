/*
 * Data for a last-stop row; lineColor is a color int.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import ru.yandex.yandexbus.inhouse.view.adapter.Item

class StopLastItem(
        val name: String,
        val lineColor: Int,
        val alarmVisible: Boolean) : Item
