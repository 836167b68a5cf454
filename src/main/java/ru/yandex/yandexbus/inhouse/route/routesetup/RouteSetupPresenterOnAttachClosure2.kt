/*
 * An Rx action that republishes each ViewState it receives by calling onNext on the presenter's
 * viewStateSubject.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action1

internal class RouteSetupPresenterOnAttachClosure2(private val presenter: RouteSetupPresenter) : Action1<RouteSetupContract.ViewState> {
    override fun call(p1: RouteSetupContract.ViewState) {
        presenter.viewStateSubject.onNext(p1)
    }
}
