/*
 * Turns place card actions into root navigation requests: going back, opening a route search
 * between two points, or opening details of a selected route under a time limitation. Every route
 * request is tagged with the SEARCH routing source. Navigation errors are logged at debug level
 * rather than passed back to the caller.
 */
package ru.yandex.yandexbus.inhouse.place.card

import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgumentsHolder
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteTabNavigationRequestCreator
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

import timber.log.Timber

class PlaceCardNavigator(private val rootNavigator: RootNavigator,
                         private val argumentsHolder: RouteDetailsArgumentsHolder) : PlaceCardContract.Navigator {

    override fun navigateBack() {
        rootNavigator.goBack()
    }

    override fun navigateToRoute(from: RoutePoint?, to: RoutePoint, routeVariants: RouteVariants?) {
        // The variants-based request needs both a start point and route variants. If either is
        // null, the code falls back to a points-only request, which also takes the possibly null
        // start point.
        val request = if (routeVariants != null && from != null) {
            RouteTabNavigationRequestCreator.createRouteRequest(from, to,
                                                                routeVariants,
                                                                GenaAppAnalytics.RouteStartRoutingSource.SEARCH
            )
        } else {
            RouteTabNavigationRequestCreator.createRouteRequestForPoints(
                    from, to,
                    GenaAppAnalytics.RouteStartRoutingSource.SEARCH,
                    true
            )
        }
        // The success handler is empty, so only a failed navigation has any effect here, and that
        // effect is a debug log line.
        rootNavigator.navigate(request).subscribe({}) {
            Timber.d(it)
        }
    }

    override fun navigateToRouteWithLimits(from: RoutePoint,
                                    to: RoutePoint,
                                    routeVariants: RouteVariants,
                                    selectedRoute: RouteModel,
                                    timeLimitation: TimeLimitation) {
        // Unlike navigateToRoute, every input here is non-null, so there is no fallback: the
        // details request is always built with the shared arguments holder, the selected route and
        // the time limitation.
        val request = RouteTabNavigationRequestCreator.createRouteDetailsRequest(
                argumentsHolder, from, to,
                GenaAppAnalytics.RouteStartRoutingSource.SEARCH, selectedRoute,
                routeVariants, timeLimitation)
        rootNavigator.navigate(request).subscribe({},
                                                  {
                                                      Timber.d(it)
                                                  })
    }
}
