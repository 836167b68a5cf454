/*
 * Immutable list entry that pairs a pedestrian route with the time limitation it was planned
 * under. The view holder reads both fields to fill the header.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.model.BasePedestrianRouteItem

data class PedestrianVariantItem(
        val route: PedestrianRouteModel,
        val timeLimitation: TimeLimitation
) : BasePedestrianRouteItem, RouteItem<PedestrianRouteModel>
