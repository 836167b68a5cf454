/*
 * Predicate that ignores its input and returns the shared AtomicBoolean's current value, which
 * RouteSetupPresenterConcatSwitchClosure2 sets.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import java.util.concurrent.atomic.AtomicBoolean

import rx.functions.Func1

internal class RouteSetupPresenterConcatSwitchClosure(private val flag: AtomicBoolean) : Func1<Any, Boolean> {

    override fun call(any: Any) = flag.get()
}
