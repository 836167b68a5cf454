/*
 * Adapts a Kotlin one-argument function to RxJava's Action1 by passing each call's argument
 * straight to it.
 */
package ru.yandex.yandexbus.inhouse.provider

import rx.functions.Action1

class FavoritesServiceSamRxFunctionsAction1Closure0(private val function: (Any?) -> Unit) : Action1<Any> {

    override fun call(found: Any?) {
        function.invoke(found)
    }
}
