/*
 * Reports which result view appeared. A Suggests list counts as the screen being shown; any other
 * list state is reported as a route results appearance, classed as error, result or no routes. A
 * routes list with at least one route also reports a route card shown.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupContract.ListState
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupContract.ViewState
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import rx.functions.Action1

internal class RouteSetupPresenterStartVisibleMetricsClosure6(val presenter: RouteSetupPresenter) : Action1<ViewState> {

    override fun call(viewState: ViewState) {
        val byUserRequest = viewState.listState is ListState.Suggests
        // Non-Routes states count as zero routes, so for example a Loading state reaches the else
        // branch and reports NO_ROUTES.
        val routesCount = (viewState.listState as? ListState.Routes)?.routes?.size ?: 0
        val hasError = viewState.listState is ListState.Error

        presenter.analyticsSender.run {
            if (byUserRequest) {
                screenShown()
            } else {
                // Error is checked first; a Routes state with 3 routes gives RESULT, one with 0
                // routes gives NO_ROUTES.
                M.appearRouteResults(when {
                    hasError -> GenaAppAnalytics.RouteAppearShowResults.ERROR
                    routesCount > 0 -> GenaAppAnalytics.RouteAppearShowResults.RESULT
                    else -> GenaAppAnalytics.RouteAppearShowResults.NO_ROUTES
                })
            }
        }

        // Reported in addition to the appearance event, and only when routes exist.
        if (routesCount > 0) {
            presenter.followYMapsAnalytics.cardShown(GenaAppAnalytics.BustomapsCardCard.ROUTE)
        }
    }
}
