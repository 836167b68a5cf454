/*
 * Error callback for change: logs the failure and leaves the current value untouched.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action1
import timber.log.Timber

internal object RouteWaypointPropertyChangeClosure2 : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        Timber.e(throwable)
    }
}
