/*
 * Bike route list entry. As a data class, it compares equal only when both route and
 * timeLimitation match.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import ru.yandex.yandexbus.inhouse.model.route.BikeRouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation

data class BikeVariantItem(val route: BikeRouteModel, private val timeLimitation: TimeLimitation) :
        RouteItem<BikeRouteModel>
