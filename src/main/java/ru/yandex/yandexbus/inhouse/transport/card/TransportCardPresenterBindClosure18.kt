package ru.yandex.yandexbus.inhouse.transport.card

import com.yandex.mapkit.geometry.Polyline
import rx.subjects.BehaviorSubject

/**
 * Bound reference to the subject's onNext, so each list emitted is pushed into the
 * BehaviorSubject.
 */
internal final class TransportCardPresenterBindClosure18(private val receiver: BehaviorSubject<List<Polyline>>) : Function1<List<Polyline>, Unit> {
    override fun invoke(p1: List<Polyline>): Unit = (receiver as BehaviorSubject<List<Polyline>>).onNext(p1)
}
