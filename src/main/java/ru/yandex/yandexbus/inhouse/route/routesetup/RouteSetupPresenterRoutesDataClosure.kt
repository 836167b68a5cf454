/*
 * Reports a route request to analytics with the trigger, the start source and the departure and
 * destination points.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.RouteAddress
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupPresenter.ReloadTrigger
import rx.functions.Action1

internal class RouteSetupPresenterRoutesDataClosure(private val presenter: RouteSetupPresenter) : Action1<ReloadTrigger> {

    override fun call(trigger: ReloadTrigger) {
        // Each endpoint value is cast to RouteAddress, so the call throws if either is anything
        // else, including null.
        presenter.analyticsSender.routesRequested(
                trigger,
                presenter.routeStartSource,
                (presenter.departure.b() as RouteAddress).location.point,
                (presenter.destination.b() as RouteAddress).location.point)
    }
}
