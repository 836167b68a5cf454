/*
 * Adapts the presenter's addExpiration to an untyped stream function by casting the input to
 * RouteData and the result back.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.Observable

internal class AddExpirationFunction(val presenter: RouteSetupPresenter) : (Observable<Any?>) -> Observable<Any?> {

    override fun invoke(obs: Observable<Any?>): Observable<Any?> {
        return presenter.addExpiration(obs as Observable<RouteSetupPresenter.RouteData>) as Observable<Any?>
    }

}
