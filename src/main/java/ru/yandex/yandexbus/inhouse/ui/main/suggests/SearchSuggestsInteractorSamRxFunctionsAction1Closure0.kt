package ru.yandex.yandexbus.inhouse.ui.main.suggests

import rx.functions.Action1

// Adapts a Kotlin function to an rx Action1
internal class SearchSuggestsInteractorSamRxFunctionsAction1Closure0(private val function: (Any?) -> Any?): Action1<Any> {
    /**
     * The function's return value is discarded, since Action1 returns nothing.
     */
    override fun call(t: Any?) {
        function(t)
    }
}
