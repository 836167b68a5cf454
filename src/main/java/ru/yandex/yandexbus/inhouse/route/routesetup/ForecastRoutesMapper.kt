/*
 * Maps each emission to a stream that runs the captured routes list through the presenter's
 * forecastUpdater transformer.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupContract.ListState
import rx.Observable
import rx.functions.Func1

internal class ForecastRoutesMapper(val presenter: RouteSetupPresenter, val listState: ListState) : Func1<Any?, Any> {

    override fun call(i: Any?): Any {
        // The cast throws unless the captured list state is Routes.
        return Observable.just((listState as ListState.Routes).routes)
                .compose(presenter.forecastUpdater)
    }
}
