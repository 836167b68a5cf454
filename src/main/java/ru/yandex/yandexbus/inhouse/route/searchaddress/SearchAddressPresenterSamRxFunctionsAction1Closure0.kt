/*
 * Adapts a Kotlin function on a nullable value into an Rx `Action1`, passing each item straight to
 * it.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action1

internal class SearchAddressPresenterSamRxFunctionsAction1Closure0(private val function: (Any?) -> Unit) : Action1<Any> {

    override fun call(t: Any?) {
        function.invoke(t)
    }
}
