package ru.yandex.yandexbus.inhouse.search.suggest

import rx.functions.Action1

/**
 * Adapts a Kotlin function to Action1, passing the argument through unchanged.
 */
internal class SearchSuggestPresenterSamRxFunctionsAction1Closure0(private val wrappedFunction: (Any?) -> Unit) : Action1<Any?> {
    override fun call(param1: Any?) {
        wrappedFunction(param1)
    }

}
