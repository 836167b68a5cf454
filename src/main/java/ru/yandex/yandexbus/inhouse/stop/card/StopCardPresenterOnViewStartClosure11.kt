/*
 * A predicate that passes only values whose stop has a non-null point.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import rx.functions.Func1

internal object StopCardPresenterOnViewStartClosure11 : Func1<StopTransport, Boolean> {
    override fun call(transport: StopTransport): Boolean {
        return transport.stop.point != null
    }
}
