/*
 * An Rx action that calls the presenter's swapRoutePoints and ignores the emitted value.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action1

internal class RouteSetupPresenterOnAttachClosure8(private val presenter: RouteSetupPresenter) : Action1<Any?> {
    override fun call(p1: Any?) {
        presenter.swapRoutePoints()
    }
}
