/*
 * An Rx action that reports cleared points and marks that the user interacted, then clears the
 * departure and destination, in that order.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action1

internal class RouteSetupPresenterOnAttachClosure24(private val presenter: RouteSetupPresenter) : Action1<Any?> {
    override fun call(p1: Any?) {
        presenter.analyticsSender.reportPointsCleared()
        presenter.markUserInteracted()
        presenter.departure.clear()
        presenter.destination.clear()
    }
}
