/*
 * Holds the data for one walking-route summary card: the route and the time limitation used by its
 * header.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items

import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.model.BasePedestrianRouteItem

/**
 * As a data class, equality and hashCode cover both the route and the timeLimitation.
 */
data class SummaryPedestrianItem(
        val route: PedestrianRouteModel,
        val timeLimitation: TimeLimitation
) : BasePedestrianRouteItem
