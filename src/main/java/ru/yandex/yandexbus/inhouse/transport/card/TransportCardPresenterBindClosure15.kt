package ru.yandex.yandexbus.inhouse.transport.card

import com.yandex.mapkit.geometry.Polyline

/**
 * Bound reference to the view's showRoute; the view passed in is the receiver.
 */
internal final class TransportCardPresenterBindClosure15(private val receiver: TransportCardContract.View) : Function1<List<Polyline>, Unit> {
    override fun invoke(p1: List<Polyline>): Unit = (receiver as TransportCardContract.View).showRoute(p1)
}
