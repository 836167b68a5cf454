/*
 * An Rx action that hands each RouteModel it receives to the presenter's routeModelClicked, with
 * no filtering or transformation.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.route.RouteModel

import rx.functions.Action1

internal class RouteSetupPresenterOnAttachClosure25(private val presenter: RouteSetupPresenter) : Action1<RouteModel> {
    override fun call(p1: RouteModel) {
        presenter.routeModelClicked(p1)
    }
}
