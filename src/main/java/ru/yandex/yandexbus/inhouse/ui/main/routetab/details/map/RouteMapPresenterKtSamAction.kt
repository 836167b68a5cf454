package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import rx.functions.Action1

// Adapts a Kotlin function to an rx Action1.
internal class RouteMapPresenterKtSamAction(
        private val function: (Any?) -> Any?
) : Action1<Any?> {

    /**
     * The function's result is discarded, since Action1 returns nothing.
     */
    override fun call(value: Any?) {
        function(value)
    }
}
