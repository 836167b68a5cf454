/*
 * Wraps a Kotlin (T) -> Unit lambda as an Rx Action1 that invokes it with each value.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import rx.functions.Action1

internal class SettingsPresenterSamRxFunctionsAction1Closure0<T>(private val function: (T) -> Unit) : Action1<T> {
    override fun call(t: T) {
        function(t)
    }
}
