/*
 * Adapts a Kotlin function to an Rx Action1, discarding whatever the function returns.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import rx.functions.Action1

internal class RouteCardPresenterSamRxFunctionsAction1Closure0<T>(private val function: (T) -> Any?) : Action1<T> {
    override fun call(value: T) {
        function.invoke(value)
    }
}
