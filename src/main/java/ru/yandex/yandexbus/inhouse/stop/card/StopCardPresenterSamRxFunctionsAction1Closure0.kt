/*
 * Adapts a Kotlin function to RxJava's Action1 by forwarding each value it receives.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import rx.functions.Action1

internal class StopCardPresenterSamRxFunctionsAction1Closure0(private val function: Function1<Any, Unit>) : Action1<Any> {
    override fun call(t: Any) = function(t)
}
