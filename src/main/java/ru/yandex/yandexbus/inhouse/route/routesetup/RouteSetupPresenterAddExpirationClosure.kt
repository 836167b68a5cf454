/*
 * Turns one RouteData into a stream. While the data is still loading or has no items, the data is
 * passed to Observable.a alone. Otherwise it is combined with a stream built from the presenter's
 * refreshTimer, whose values become a copy of the data marked expired.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.Observable
import rx.functions.Func1

internal class RouteSetupPresenterAddExpirationClosure(private val presenter: RouteSetupPresenter) : Func1<RouteSetupPresenter.RouteData, Observable<*>> {

    override fun call(data: RouteSetupPresenter.RouteData): Observable<*> {
        // Only finished results that have items get the expiration stream; null items skip the
        // timer just like a loading state.
        if (data.loading || data.items == null) {
            return Observable.a(data)
        } else {
            val delay = Observable.a(data)
            val expiration = presenter.refreshTimer
                    .g(Func1<Any?, RouteSetupPresenter.RouteData> { data.copy(expired = true) })
            return Observable.a(delay, expiration)
        }
    }
}
