/*
 * Adapts a one-argument Kotlin lambda to an RxJava Action1 by forwarding each value passed to
 * call().
 */
package ru.yandex.yandexbus.inhouse.favorites

import rx.functions.Action1

internal class FavoritesPresenterSamRxFunctionsAction1Closure0<T>(private val function: (T) -> Unit): Action1<T> {
    override fun call(t: T) {
        function.invoke(t)
    }
}
