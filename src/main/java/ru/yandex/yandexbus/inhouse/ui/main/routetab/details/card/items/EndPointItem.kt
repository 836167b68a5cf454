package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime
import ru.yandex.yandexbus.inhouse.view.adapter.Item

/**
 * Item which is about end position of route.
 */
class EndPointItem(val timeArrival: DateTime,
                   val stopName: String?) : Item
