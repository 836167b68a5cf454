/*
 * Gets the id of the first thread on a line, or null when the line has no threads.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import com.yandex.mapkit.transport.masstransit.LineInfo
import rx.functions.Func1

internal object TransportCardPresenterHandleOpenYMapsAppThreadIdClosure : Func1<LineInfo, String?> {
    override fun call(lineInfo: LineInfo): String? {
        val threadInfo = lineInfo.threads.firstOrNull()
        return threadInfo?.thread?.id
    }
}
