/*
 * Adapts a no-argument Kotlin lambda to an RxJava Action0 by invoking it on each call().
 */
package ru.yandex.yandexbus.inhouse.favorites

import rx.functions.Action0

internal class FavoritesPresenterSamRxFunctionsAction0Closure0(private val function: () -> Unit): Action0 {
    override fun call() {
        function.invoke()
    }
}
