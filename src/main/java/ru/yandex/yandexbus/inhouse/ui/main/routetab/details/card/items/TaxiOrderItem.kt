/*
 * Pairs a taxi route with whether ordering is available, which picks TaxiOrderDelegate's button
 * label.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class TaxiOrderItem(
        val route: TaxiRouteModel,
        val orderAvailable: Boolean
        ) : Item
