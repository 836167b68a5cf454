/*
 * Wraps a Kotlin function as an Rx Action1, passing each value, null included, straight through.
 */
package ru.yandex.yandexbus.inhouse.repos

import rx.functions.Action1

class SavedPlaceRepositorySamRxFunctionsAction1Closure0(private val func: (Any?) -> Unit) : Action1<Any?> {
    override fun call(t: Any?) {
        func(t)
    }
}
