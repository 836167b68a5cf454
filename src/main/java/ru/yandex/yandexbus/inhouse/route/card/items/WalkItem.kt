package ru.yandex.yandexbus.inhouse.route.card.items

import ru.yandex.yandexbus.inhouse.view.adapter.Item

/**
 * Holds time and distance as strings that are inserted unchanged; the constructor takes time
 * first.
 */
class WalkItem(val time: String, val distance: String) : Item {
}
