/*
 * Adapts a two-argument Kotlin function to an Rx Func2, passing both values unchanged and
 * returning its result.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Func2

internal class RouteSetupPresenterSamRxFunctionsFunc2Closure0(private val function: (Any?, Any?) -> Any) : Func2<Any?, Any?, Any> {

    override fun call(t1: Any?, t2: Any?): Any {
        return function(t1, t2)
    }

}
