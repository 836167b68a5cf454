/*
 * An Rx error handler that logs an AbortException through Timber at debug level and any other
 * error at error level, then returns an empty Observable, which completes without emitting any
 * item.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.common.error.AbortException

import rx.Observable
import rx.functions.Func1

import timber.log.Timber

internal object RouteSetupPresenterRequestRouteAddressClosure : Func1<Throwable, Observable<Any?>> {
    override fun call(error: Throwable): Observable<Any?> {
        if (error is AbortException) {
            Timber.d(error)
        } else {
            Timber.e(error)
        }
        return Observable.empty()
    }
}
