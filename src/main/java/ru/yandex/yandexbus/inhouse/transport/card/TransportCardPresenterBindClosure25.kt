package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.transport.card.items.Stop

/**
 * Bound reference to the navigator's openStop; the navigator passed in is the receiver.
 */
internal final class TransportCardPresenterBindClosure25(private val receiver: TransportCardContract.Navigator) : Function1<Stop, Unit> {
    override fun invoke(p1: Stop): Unit = (receiver as TransportCardContract.Navigator).openStop(p1)
}
