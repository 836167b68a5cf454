/*
 * Gives prefix text its own item type, so the adapter can route it to a separate layout.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.arrival

import ru.yandex.yandexbus.inhouse.common.adapter.text.TextItem

class ArrivalPrefixTextItem(text: CharSequence) : TextItem(text) {
    private val prefixText = text
}
