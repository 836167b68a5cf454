/*
 * An Rx action that calls the presenter's handlePointClick with POINT_TO; the matching departure
 * action passes POINT_FROM instead.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.PointType

import rx.functions.Action1

internal class RouteSetupPresenterOnAttachClosure6(private val presenter: RouteSetupPresenter) : Action1<Any?> {
    override fun call(p1: Any?) {
        presenter.handlePointClick(PointType.POINT_TO)
    }
}
