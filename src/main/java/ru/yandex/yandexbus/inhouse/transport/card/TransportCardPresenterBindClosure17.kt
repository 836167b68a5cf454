/*
 * Sets the analytics sender's isFavorite flag from each emitted stop list: true if any stop has
 * isEstimatedRoute, and false otherwise, including for an empty list.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.transport.card.items.Stop
import rx.functions.Action1

internal final class TransportCardPresenterBindClosure17(private val presenter: TransportCardPresenter) : Action1<List<Stop>> {

    override fun call(p0: List<Stop>) {
        presenter.transportCardAnalyticsSender.isFavorite = p0.any { it.isEstimatedRoute }
    }

}
