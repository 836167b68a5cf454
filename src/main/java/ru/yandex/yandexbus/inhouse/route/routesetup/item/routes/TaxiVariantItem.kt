/*
 * Immutable list entry holding a taxi route and its time limitation. Unlike the pedestrian item,
 * it implements only RouteItem.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation

data class TaxiVariantItem(
        val route: TaxiRouteModel,
        val timeLimitation: TimeLimitation
) : RouteItem<TaxiRouteModel>
