/*
 * An Rx action that hands each BikeRouteModel it receives to the presenter's processBikeClick,
 * with no filtering or transformation.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.route.BikeRouteModel

import rx.functions.Action1

internal class RouteSetupPresenterOnAttachClosure27(private val presenter: RouteSetupPresenter) : Action1<BikeRouteModel> {
    override fun call(p1: BikeRouteModel) {
        presenter.processBikeClick(p1)
    }
}
