/*
 * Predicate that passes a stop list on only when it holds at least one stop.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.transport.card.items.Stop
import rx.functions.Func1

internal object TransportCardPresenterBindClosure7 : Func1<List<Stop>, Boolean> {
    override fun call(stops: List<Stop>): Boolean = stops.isNotEmpty()
}
