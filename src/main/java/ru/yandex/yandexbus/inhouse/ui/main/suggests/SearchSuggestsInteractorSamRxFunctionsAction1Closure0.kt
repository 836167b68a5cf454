package ru.yandex.yandexbus.inhouse.ui.main.suggests

import rx.functions.Action1

// Adapts a Kotlin function to an rx Action1
internal class SearchSuggestsInteractorSamRxFunctionsAction1Closure0<T>(private val function: (T) -> Any?): Action1<T> {
    /**
     * The function's return value is discarded, since Action1 returns nothing.
     */
    override fun call(t: T) {
        function(t)
    }
}
