/*
 * A subscriber callback that accepts any value and ignores it.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import rx.functions.Action1

internal object StopCardPresenterOnViewStartClosure17 : Action1<Any?> {
    override fun call(value: Any?) {
        // Emitted values are ignored.
    }
}
