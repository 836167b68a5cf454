package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import rx.functions.Action1

/**
 * Adapts a Kotlin function to Action1, dropping its result.
 */
internal class RouteCardPresenterSamRxFunctionsAction1Closure0(private val function: (Any?) -> Any?) : Action1<Any?> {
    override fun call(value: Any?) {
        function.invoke(value)
    }
}
