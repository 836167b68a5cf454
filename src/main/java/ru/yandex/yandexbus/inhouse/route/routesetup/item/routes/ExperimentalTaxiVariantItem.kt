/*
 * Taxi route list entry; timeLimitation is internal so the view holder can read it for the header.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation

data class ExperimentalTaxiVariantItem(val route: TaxiRouteModel,
                                       internal val timeLimitation: TimeLimitation) : RouteItem<TaxiRouteModel>
