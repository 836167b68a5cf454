/*
 * Adapts a Kotlin function to the Rx Action1 interface by passing each value to it and discarding
 * the result.
 */
package ru.yandex.yandexbus.inhouse.service.settings

import rx.functions.Action1

class RegionSettingsSamRxFunctionsAction1Closure0(
        private val function: Function1<Any?, Any?>) : Action1<Any?> {

    override fun call(value: Any?) {
        function.invoke(value)
    }
}
