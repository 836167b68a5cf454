/*
 * Works as an RxJava mapping that takes a pair and returns its ThreadInfo's stage polylines,
 * ignoring the pair's nullable String.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.transport.masstransit.ThreadInfo
import rx.functions.Func1

internal object TransportCardInteractorThreadStagePolylinesClosure : Func1<Pair<ThreadInfo, String?>, List<Polyline>> {

    override fun call(pair: Pair<ThreadInfo, String?>): List<Polyline> {
        return pair.first.stages
    }
}
