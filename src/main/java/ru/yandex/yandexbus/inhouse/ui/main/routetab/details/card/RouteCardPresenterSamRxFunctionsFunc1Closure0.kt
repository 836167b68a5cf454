/*
 * Adapts an untyped Kotlin function to an Rx Func1, returning its result unchanged.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import rx.functions.Func1

internal class RouteCardPresenterSamRxFunctionsFunc1Closure0(private val function: (Any?) -> Any?) : Func1<Any?, Any?> {
    override fun call(value: Any?): Any? = function.invoke(value)
}
