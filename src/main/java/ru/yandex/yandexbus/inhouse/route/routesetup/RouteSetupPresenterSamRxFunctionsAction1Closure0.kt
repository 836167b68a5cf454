/*
 * Adapts a single-argument Kotlin function to an Rx Action1 by calling it with each value.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action1

internal class RouteSetupPresenterSamRxFunctionsAction1Closure0(val function: (Any?) -> Unit) : Action1<Any?> {

    override fun call(t: Any?) {
        function(t)
    }
}
