/*
 * Maps a stop-and-transport value to its stopBookmarked flag, typed loosely as Any?.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import rx.functions.Func1

internal object StopCardPresenterOnViewStartClosure10 : Func1<StopTransport, Any?> {
    override fun call(transport: StopTransport): Any? {
        return transport.stopBookmarked
    }
}
