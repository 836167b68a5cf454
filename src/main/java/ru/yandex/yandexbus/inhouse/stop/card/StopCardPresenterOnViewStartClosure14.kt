/*
 * A predicate that passes only when the stop is bookmarked and the hotspot's point does not match
 * the stop's point under equalsTo.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.extensions.mapkit.equalsTo
import rx.functions.Func1

internal object StopCardPresenterOnViewStartClosure14 : Func1<StopTransport, Boolean> {
    override fun call(transport: StopTransport): Boolean {
        return transport.stopBookmarked && !transport.hotspot.point.equalsTo(transport.stop.point)
    }
}
