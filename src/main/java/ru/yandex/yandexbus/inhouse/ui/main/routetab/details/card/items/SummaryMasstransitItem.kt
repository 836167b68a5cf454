/*
 * Holds the data for one mass-transit summary card: the route, its city info and a time
 * limitation. It exposes them through BaseMasstransitRouteItem.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.model.BaseMasstransitRouteItem
import ru.yandex.yandexbus.inhouse.route.preview.RouteCitiesInfo

/**
 * As a data class, equality and hashCode cover all three properties.
 */
data class SummaryMasstransitItem(
        val route: MasstransitRouteModel,
        @JvmField val routeCitiesInfo: RouteCitiesInfo,
        val timeLimitation: TimeLimitation
) : BaseMasstransitRouteItem {
    override fun getRouteModel() = route
    override fun getRouteCitiesInfo() = routeCitiesInfo
}
