/*
 * Holds a taxi route and its time limitation for the taxi summary card.
 */
package ru.yandex.yandexbus.inhouse.route.card.items

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class SummaryTaxiItem(val route: TaxiRouteModel, val timeLimitation: TimeLimitation) : Item
