/*
 * Adapts a Kotlin function into an RxJava Action1 by calling it and discarding its result.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import rx.functions.Action1

internal class TransportCardPresenterSamRxFunctionsAction1Closure0(private val function: (Any) -> Any) : Action1<Any> {
    override fun call(argument: Any) {
        function(argument)
    }
}
