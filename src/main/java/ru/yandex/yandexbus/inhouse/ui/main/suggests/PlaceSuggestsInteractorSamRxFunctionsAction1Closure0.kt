/*
 * Wraps a Kotlin (T) -> Unit function as an RxJava Action1 that calls it.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import rx.functions.Action1

internal class PlaceSuggestsInteractorSamRxFunctionsAction1Closure0<T>(private val function: (T) -> Unit) : Action1<T> {
    override fun call(t: T) {
        function.invoke(t)
    }
}
