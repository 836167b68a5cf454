/*
 * Adapts a Kotlin (T) -> Unit function to RxJava's Action1 by forwarding every call.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings

import rx.functions.Action1

internal class CarshareSettingsPresenterSamRxFunctionsAction1Closure0<T>(
        private val function: (T) -> Unit
) : Action1<T> {

    override fun call(t: T) {
        function(t)
    }

}
