/*
 * Wraps a taxi route, so the delegate can match it and read its cost.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class TaxiPriceItem(val route: TaxiRouteModel) : Item
