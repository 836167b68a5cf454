package ru.yandex.yandexbus.inhouse.carsharing.map

import rx.functions.Func2

/** Adapts a Kotlin function to an rx [Func2]. */
internal class CarsharingMapPresenterSamRxFunctionsFunc2Closure0<T1, T2, R>(
        private val function: (T1, T2) -> R
) : Func2<T1, T2, R> {

    /**
     * Passes both arguments through unchanged and returns the function's result as is.
     */
    override fun call(t1: T1, t2: T2): R = function(t1, t2)
}
