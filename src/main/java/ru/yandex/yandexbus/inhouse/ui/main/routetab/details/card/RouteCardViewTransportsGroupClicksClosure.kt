/*
 * Maps the card's adapter to its transports-group delegate's items stream, so callers can flatMap
 * into the transports-group items from the list.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.TransportsGroupItem

import rx.Observable
import rx.functions.Func1

internal object RouteCardViewTransportsGroupClicksClosure : Func1<RouteDetailsCardAdapter, Observable<TransportsGroupItem>> {
    override fun call(adapter: RouteDetailsCardAdapter): Observable<TransportsGroupItem> {
        return adapter.transportsGroupDelegate.items
    }
}
