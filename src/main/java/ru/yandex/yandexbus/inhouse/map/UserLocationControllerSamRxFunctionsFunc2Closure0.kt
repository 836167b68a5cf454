/*
 * Wraps a two-argument Kotlin function as an RxJava Func2 that forwards both arguments and returns
 * its result.
 */
package ru.yandex.yandexbus.inhouse.map

import rx.functions.Func2

internal class UserLocationControllerSamRxFunctionsFunc2Closure0<T1, T2, R>(private val function: (T1, T2) -> R) : Func2<T1, T2, R> {
    override fun call(p1: T1, p2: T2): R {
        return function(p1, p2)
    }
}
