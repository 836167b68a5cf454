/*
 * Selects the list state from a view state, typed as Any so it fits untyped stream steps.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupContract.ViewState
import rx.functions.Func1

internal object RouteSetupPresenterStartForecastsClosure : Func1<ViewState, Any> {

    override fun call(viewState: ViewState): Any {
        return viewState.listState
    }

}
