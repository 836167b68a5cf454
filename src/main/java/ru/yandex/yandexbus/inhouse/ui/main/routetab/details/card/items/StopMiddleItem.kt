/*
 * Immutable row data for one intermediate stop.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import ru.yandex.yandexbus.inhouse.view.adapter.Item

/**
 * color is an ARGB int applied directly to views.
 */
class StopMiddleItem(val name: String, val color: Int) : Item
