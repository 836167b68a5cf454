/*
 * Starts forecast updates for a routes list: each forecastTimer emission, through d, maps to a
 * forecast stream for those routes.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupContract.ListState
import rx.Observable
import rx.functions.Func1

internal class RouteSetupPresenterStartForecastsClosure2(val presenter: RouteSetupPresenter) : Func1<ListState, Observable<out Any>> {

    override fun call(listState: ListState): Observable<out Any> {
        // Any other list state, or a Routes state with zero routes, yields an empty stream, so no
        // forecasts are requested.
        return if (listState is ListState.Routes && listState.routes.isNotEmpty()) {
            presenter.forecastTimer
                    .d(ForecastRoutesMapper(presenter, listState))
        } else Observable.empty()
    }
}
