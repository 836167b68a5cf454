package ru.yandex.yandexbus.inhouse.common.cards

import rx.functions.Func1

/**
 * Adapts a Kotlin function to RxJava's [Func1].
 */
class Func1Wrapper(private val function: Function1<Any?, Any?>) : Func1<Any?, Any?> {

    /**
     * The argument, null included, goes straight to function, and its result is returned
     * unchanged.
     */
    override fun call(any: Any?): Any? {
        return function(any)
    }
}
