/*
 * Carries a taxi route and its time limitation to SummaryTaxiDelegate, which draws them as one
 * summary row.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class SummaryTaxiItem(
        val route: TaxiRouteModel,
        val timeLimitation: TimeLimitation
) : Item
