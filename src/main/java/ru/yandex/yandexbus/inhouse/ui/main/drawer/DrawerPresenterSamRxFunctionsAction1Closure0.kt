/*
 * Adapts a Kotlin function to RxJava Action1, passing each value, null included, unchanged.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer

import rx.functions.Action1

internal class DrawerPresenterSamRxFunctionsAction1Closure0(private val function: (x: Any?) -> Unit) : Action1<Any?> {
    override fun call(x: Any?) {
        function.invoke(x)
    }
}
