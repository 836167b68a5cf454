/*
 * Returns true only when both view states hold a Suggests list state; any other pair, including
 * two Routes states, gives false.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupContract.ListState
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupContract.ViewState
import rx.functions.Func2

internal object RouteSetupPresenterStartVisibleMetricsClosure5 : Func2<ViewState, ViewState, Boolean> {

    override fun call(first: ViewState, second: ViewState): Boolean {
        return first.listState is ListState.Suggests && second.listState is ListState.Suggests
    }
}
