/*
 * Error callback that logs the given throwable through Timber with a fixed message about failing
 * to add a point to history.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action1

import timber.log.Timber

internal object RouteSetupPresenterAddDestinationPointToRouteHistoryClosure2 : Action1<Throwable> {

    override fun call(t: Throwable) {
        Timber.e(t, "Cannot add point to history")
    }
}
