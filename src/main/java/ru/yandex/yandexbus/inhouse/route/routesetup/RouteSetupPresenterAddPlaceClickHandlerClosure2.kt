/*
 * Error callback that logs any throwable through Timber except CancellationException, which is
 * dropped silently.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import java.util.concurrent.CancellationException

import rx.functions.Action1

import timber.log.Timber

internal object RouteSetupPresenterAddPlaceClickHandlerClosure2 : Action1<Throwable> {

    override fun call(e: Throwable) {
        if (e !is CancellationException) {
            Timber.e(e)
        }
    }
}
