/*
 * Adapts a Kotlin function to RxJava's Action1 by forwarding each argument unchanged.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import rx.functions.Action1

internal class DrawerNavigatorSamRxFunctionsAction1Closure0<T>(private val function: (T) -> Unit) : Action1<T> {
    override fun call(t: T) {
        function(t)
    }
}
