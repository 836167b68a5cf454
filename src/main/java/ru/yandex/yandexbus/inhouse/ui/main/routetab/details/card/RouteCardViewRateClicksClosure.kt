/*
 * Maps the card's adapter to its rate delegate's subject, so callers can flatMap into the stream
 * of RouteRate values.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteRate

import rx.Observable
import rx.functions.Func1

internal object RouteCardViewRateClicksClosure : Func1<RouteDetailsCardAdapter, Observable<RouteRate>> {
    override fun call(adapter: RouteDetailsCardAdapter): Observable<RouteRate> {
        return adapter.rateDelegate.rateSubject
    }
}
