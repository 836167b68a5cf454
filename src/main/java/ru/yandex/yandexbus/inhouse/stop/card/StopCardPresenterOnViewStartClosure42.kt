/*
 * Ignores its first argument and returns the stop card data it was given, unchanged.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import rx.functions.Func2

internal object StopCardPresenterOnViewStartClosure42 : Func2<Any?, StopCardEvent.Data, StopCardEvent.Data> {
    override fun call(ignored: Any?, data: StopCardEvent.Data): StopCardEvent.Data {
        return data
    }
}
