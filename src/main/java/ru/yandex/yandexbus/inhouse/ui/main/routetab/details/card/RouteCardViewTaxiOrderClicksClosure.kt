/*
 * Maps the card's adapter to its taxi-order delegate's clicks stream, so callers can flatMap into
 * taxi-order clicks.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.TaxiOrderDelegate

import rx.Observable
import rx.functions.Func1

internal object RouteCardViewTaxiOrderClicksClosure : Func1<RouteDetailsCardAdapter, Observable<Void?>> {
    override fun call(adapter: RouteDetailsCardAdapter): Observable<Void?> {
        return adapter.taxiOrderDelegate.clicks
    }
}
