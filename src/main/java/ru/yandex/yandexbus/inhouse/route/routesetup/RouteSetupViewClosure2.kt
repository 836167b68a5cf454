/*
 * Bridges the view's pull-to-refresh gestures into an Rx emitter: it installs a
 * PullToRefreshListener and registers PullToRefreshCancellable, so unsubscribing clears the
 * listener.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.Emitter
import rx.functions.Action1

internal class RouteSetupViewClosure2(private val view: RouteSetupView) : Action1<Emitter<Void>> {
    override fun call(emitter: Emitter<Void>) {
        val emitterInt = emitter as Emitter<Any>
        view.pullToRefreshLayout.setOnRefreshListener(PullToRefreshListener(emitterInt))
        emitterInt.setCancellation(PullToRefreshCancellable(view))
    }
}
