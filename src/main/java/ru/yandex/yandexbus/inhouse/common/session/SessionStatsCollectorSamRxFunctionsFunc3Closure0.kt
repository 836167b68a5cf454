/*
 * Adapts a Kotlin three-argument function to the RxJava Func3 interface and forwards every call
 * unchanged.
 */
package ru.yandex.yandexbus.inhouse.common.session

import rx.functions.Func3

internal class SessionStatsCollectorSamRxFunctionsFunc3Closure0<T1, T2, T3, R>(
    private val function: (T1, T2, T3) -> R
) : Func3<T1, T2, T3, R> {

    override fun call(t1: T1, t2: T2, t3: T3): R {
        return function.invoke(t1, t2, t3)
    }
}
