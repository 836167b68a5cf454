/*
 * Adapts a two-argument Kotlin function to RxJava's Func2, returning whatever that function
 * returns.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings

import rx.functions.Func2

internal class CarshareSettingsPresenterSamRxFunctionsFunc2Closure0<T, U, R>(
        private val function: (T, U) -> R
) : Func2<T, U, R> {

    override fun call(t: T, u: U): R = function(t, u)

}
