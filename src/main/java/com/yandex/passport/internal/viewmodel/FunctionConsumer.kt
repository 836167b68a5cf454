/*
 * Adapts a function to Consumer, calling it on each value and discarding its result.
 */
package com.yandex.passport.internal.viewmodel

import com.yandex.passport.internal.async.Consumer

internal class FunctionConsumer<T, R>(private val function: (T) -> R) : Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
