/*
 * Handles a failed time selection by logging a cancel or an error at debug level, then ending with
 * an empty stream so the failure is swallowed.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.common.error.AbortException
import rx.Observable
import rx.functions.Func1
import timber.log.Timber

internal object RouteSetupPresenterTimeClickedClosure : Func1<Throwable, Observable<Unit>> {
    override fun call(e: Throwable?): Observable<Unit> {
        if (e is AbortException) {
            Timber.d("Time selection was cancelled $e")
        } else {
            Timber.d("Error occurred during time selection $e")
        }
        return Observable.empty()
    }
}
