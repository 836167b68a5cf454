/*
 * Adapts a Kotlin function to an RxJava Action1 and discards the function's return value.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import rx.functions.Action1

internal class TransportCardInteractorSamRxFunctionsAction1Closure0<T>(
    private val function: (T) -> Any?
) : Action1<T> {

    override fun call(p1: T) {
        function(p1)
    }
}
