/*
 * Row model holding a walking leg's preformatted time and distance.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import ru.yandex.yandexbus.inhouse.view.adapter.Item

class WalkItem(
    val time: String,
    val distance: String
) : Item
