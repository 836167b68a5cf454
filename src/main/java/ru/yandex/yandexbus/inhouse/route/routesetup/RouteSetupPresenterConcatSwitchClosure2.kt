/*
 * Callback that sets the shared AtomicBoolean to true on any emission; nothing here ever sets it
 * back to false.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import java.util.concurrent.atomic.AtomicBoolean

import rx.functions.Action1

internal class RouteSetupPresenterConcatSwitchClosure2(private val flag: AtomicBoolean) : Action1<Any> {

    override fun call(any: Any) = flag.set(true)
}
