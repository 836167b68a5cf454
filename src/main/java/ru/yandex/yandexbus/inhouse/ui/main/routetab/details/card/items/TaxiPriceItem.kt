/*
 * Wraps a taxi route so TaxiPriceDelegate can show its estimated cost.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class TaxiPriceItem(val route: TaxiRouteModel) : Item
