/*
 * Wraps presenter.addExpiration as a Kotlin function, so a RouteData stream can be given
 * expiration by passing this object as the transform.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.Observable

internal class RouteSetupPresenterInitiallyBuiltRoutesDataClosure2(private val presenter: RouteSetupPresenter) : Function1<Observable<RouteSetupPresenter.RouteData>, Observable<RouteSetupPresenter.RouteData>> {

    override fun invoke(observable: Observable<RouteSetupPresenter.RouteData>): Observable<RouteSetupPresenter.RouteData> = presenter.addExpiration(observable)
}
