/*
 * Works as an RxJava mapping that takes a pair and returns its ThreadInfo's bounding box, ignoring
 * the pair's nullable String.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.transport.masstransit.ThreadInfo
import rx.functions.Func1

internal object TransportCardInteractorThreadBoundingBoxClosure : Func1<Pair<ThreadInfo, String?>, BoundingBox> {

    override fun call(pair: Pair<ThreadInfo, String?>): BoundingBox {
        return pair.first.boundingBox
    }
}
