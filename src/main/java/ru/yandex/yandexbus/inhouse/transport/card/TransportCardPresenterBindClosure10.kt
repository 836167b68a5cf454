package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.transport.card.items.Summary

/**
 * Bound reference to the view's showSummary; the view passed in is the receiver.
 */
internal final class TransportCardPresenterBindClosure10(private val receiver: TransportCardContract.View) : Function1<Summary, Unit> {
    override fun invoke(p1: Summary): Unit = (receiver as TransportCardContract.View).showSummary(p1)
}
