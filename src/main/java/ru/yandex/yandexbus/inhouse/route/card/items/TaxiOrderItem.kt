package ru.yandex.yandexbus.inhouse.route.card.items

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.view.adapter.Item

/**
 * Holds a taxi route and whether it can be ordered, which picks the button's label.
 */
class TaxiOrderItem(val route: TaxiRouteModel, val canOrder: Boolean) : Item
