package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteRate
import ru.yandex.yandexbus.inhouse.view.adapter.Item

/**
 * Item which shows user current rate of showed route.
 */
class RateItem(val rate: RouteRate) : Item
