/*
 * Wraps a Kotlin function over nullable values as an Rx Func1, returning its result unchanged.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Func1

internal class RouteBuildUseCaseSamRxFunctionsFunc1Closure0<T, O>(private val function: (T?) -> O?) : Func1<T?, O?> {
    override fun call(t: T?): O? {
        return function(t)
    }
}
