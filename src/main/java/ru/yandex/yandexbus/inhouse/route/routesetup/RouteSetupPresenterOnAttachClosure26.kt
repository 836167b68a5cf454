/*
 * An Rx action that hands each TaxiRouteModel it receives to the presenter's openTaxiRoute, with
 * no filtering or transformation.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel

import rx.functions.Action1

internal class RouteSetupPresenterOnAttachClosure26(private val presenter: RouteSetupPresenter) : Action1<TaxiRouteModel> {
    override fun call(p1: TaxiRouteModel) {
        presenter.openTaxiRoute(p1)
    }
}
