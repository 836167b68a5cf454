package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action1

// Adapts a Kotlin function to an Rx Action1
internal class FavoriteRoutesResolveUseCaseSamRxFunctionsAction1Closure0<T>(private val function: (T) -> Unit) : Action1<T> {

    /**
     * Forwards the value unchanged to the wrapped Kotlin function.
     */
    override fun call(value: T) {
        function(value)
    }

}
