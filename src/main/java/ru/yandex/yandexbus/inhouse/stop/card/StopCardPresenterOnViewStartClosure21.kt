/*
 * Joins a transport item with the stop card data into one Pair, so that a later step receives both
 * values together.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem
import rx.functions.Func2

internal object StopCardPresenterOnViewStartClosure21 : Func2<TransportItem, StopCardEvent.Data, Pair<TransportItem, StopCardEvent.Data>> {
    override fun call(item: TransportItem, data: StopCardEvent.Data): Pair<TransportItem, StopCardEvent.Data> {
        return Pair(item, data)
    }
}
