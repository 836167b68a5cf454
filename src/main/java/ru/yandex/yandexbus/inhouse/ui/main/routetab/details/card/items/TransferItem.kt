/*
 * Pairs the from and to stops that TransferDelegate draws as one transfer row.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import ru.yandex.yandexbus.inhouse.view.adapter.Item

class TransferItem(
        val stopFrom: StopLastItem,
        val stopTo: StopFirstItem
) : Item
