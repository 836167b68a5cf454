/*
 * Adapts any one-argument Kotlin function to an Rx Action1 so it can be passed to Rx subscribe
 * calls.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import rx.functions.Action1

internal class SearchSuggestPresenterSamRxFunctionsAction1Closure0<T>(private val wrappedFunction: (T) -> Unit) : Action1<T> {
    override fun call(param1: T) {
        wrappedFunction(param1)
    }

}
