package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime
import ru.yandex.yandexbus.inhouse.view.adapter.Item

/**
 * Item which is about start position of route.
 */
class StartPointItem(val timeDeparture: DateTime,
                     val stopName: String?) : Item
