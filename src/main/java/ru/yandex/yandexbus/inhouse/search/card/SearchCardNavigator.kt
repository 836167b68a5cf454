/*
 * Turns search card actions into route tab navigation requests tagged with the search source and
 * hands them to the root navigator. Each navigate result is subscribed to at once: success is
 * ignored and failure is only logged at debug level, so callers get no completion signal.
 */
package ru.yandex.yandexbus.inhouse.search.card

import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgumentsHolder
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteTabNavigationRequestCreator
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.RouteStartRoutingSource

import timber.log.Timber

class SearchCardNavigator(
        private val rootNavigator: RootNavigator,
        private val argumentsHolder: RouteDetailsArgumentsHolder) : SearchCardContract.Navigator {

    override fun openRouteVariants(from: RoutePoint?, to: RoutePoint?, routeVariants: RouteVariants?) {
        val request =
                if (routeVariants == null || from == null || to == null) {
                    RouteTabNavigationRequestCreator.createRouteRequestForPoints(from, to, RouteStartRoutingSource.SEARCH, true)
                } else {
                    RouteTabNavigationRequestCreator.createRouteRequest(from, to, routeVariants, RouteStartRoutingSource.SEARCH)
                }
        rootNavigator.navigate(request)
                .subscribe({ }, { Timber.d(it) })
    }

    override fun openRouteDetails(from: RoutePoint,
                                  to: RoutePoint,
                                  routeVariants: RouteVariants,
                                  selectedRoute: RouteModel,
                                  timeLimitation: TimeLimitation) {
        // Every input here is non-null, so unlike openRouteVariants there is no fallback request.
        val request = RouteTabNavigationRequestCreator.createRouteDetailsRequest(argumentsHolder,
                from, to, RouteStartRoutingSource.SEARCH, selectedRoute, routeVariants, timeLimitation)
        rootNavigator.navigate(request)
                .subscribe({ }, { Timber.d(it) })
    }
}
