/*
 * Builds navigation requests that open the Route tab with RouteSetupArgs carrying the endpoints
 * and the routing source. createRouteRequest passes known variants. createRouteRequestForPoints
 * passes nullable points and the fromUserLocation flag instead. createRouteDetailsRequest also
 * opens the route details screen. The details data does not travel in the request: it goes through
 * the given arguments holder.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.navbar.Tab
import ru.yandex.yandexbus.inhouse.navigation.NavRequest
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupArgs
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.RouteStartRoutingSource

object RouteTabNavigationRequestCreator {

    fun createRouteRequest(
        from: RoutePoint,
        to: RoutePoint,
        routeVariants: RouteVariants,
        source: RouteStartRoutingSource
    ): NavRequest {
        return NavRequest.create().withTab(Tab.ROUTE)
            .withArgs(RouteSetupArgs(from, to, source, routeVariants, true))
    }

    /**
     * Both points may be null, and no route variants are passed, unlike the other two builders.
     */
    fun createRouteRequestForPoints(
        from: RoutePoint?,
        to: RoutePoint?,
        source: RouteStartRoutingSource,
        fromUserLocation: Boolean
    ): NavRequest {
        return NavRequest.create().withTab(Tab.ROUTE)
            .withArgs(RouteSetupArgs(from, to, source, fromUserLocation))
    }

    fun createRouteDetailsRequest(
        argumentsHolder: RouteDetailsArgumentsHolder,
        from: RoutePoint,
        to: RoutePoint,
        source: RouteStartRoutingSource,
        selectedRoute: RouteModel,
        routeVariants: RouteVariants,
        timeLimitation: TimeLimitation
    ): NavRequest {

        // This publish happens while the request is being built, with an empty list. It happens
        // even if the returned request is never used for navigation.
        argumentsHolder.publishArgs(RouteDetailsArgs.create(routeVariants, selectedRoute, emptyList(), timeLimitation))

        val arguments = RouteSetupArgs(from, to, source, routeVariants, true)
        // The setup args are built the same way as in createRouteRequest, so the tab gets the same
        // setup plus the details screen.
        return NavRequest.create().withTab(Tab.ROUTE).withArgs(arguments).withScreen(Screen.ROUTE_DETAILS)
    }
}
