/*
 * True for any view state whose list state is not Loading; used as a filter it drops loading
 * states.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupContract.ListState
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupContract.ViewState
import rx.functions.Func1

internal object RouteSetupPresenterStartVisibleMetricsClosure4 : Func1<ViewState, Boolean> {

    override fun call(viewState: ViewState): Boolean {
        return viewState.listState !is ListState.Loading
    }
}
