package ru.yandex.yandexbus.inhouse.route.card.items

import ru.yandex.yandexbus.inhouse.view.adapter.Item

/**
 * Pairs the last stop of one leg with the first stop of the next.
 */
internal class TransferItem(val stopFrom: StopLastItem, val stopTo: StopFirstItem) : Item
