/*
 * Maps the card's adapter to its stops-group delegate's items stream, so callers can flatMap into
 * the stops-group items emitted from the list.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.StopsGroupItem

import rx.Observable
import rx.functions.Func1

internal object RouteCardViewStopsGroupClicksClosure : Func1<RouteDetailsCardAdapter, Observable<StopsGroupItem>> {

    override fun call(adapter: RouteDetailsCardAdapter): Observable<StopsGroupItem> {
        return adapter.stopsGroupDelegate.items
    }
}
