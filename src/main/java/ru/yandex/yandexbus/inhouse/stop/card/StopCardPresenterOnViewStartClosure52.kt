/*
 * Answers true only when the data's stop transport hotspot has a non-null type.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import rx.functions.Func1

internal object StopCardPresenterOnViewStartClosure52 : Func1<StopCardEvent.Data, Boolean> {
    override fun call(data: StopCardEvent.Data) = data.stopTransport.hotspot.type != null
}
