/*
 * Ignores its input and starts a fresh RouteData from the presenter's current time limitation and
 * filters, with the third constructor argument true.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupPresenter.RouteData
import rx.functions.Func1

internal class RouteSetupPresenterRoutesDataClosure2(private val presenter: RouteSetupPresenter) : Func1<Any, RouteData> {

    override fun call(any: Any): RouteData {
        return RouteData(presenter.timeLimitation, presenter.filters, true)
    }
}
