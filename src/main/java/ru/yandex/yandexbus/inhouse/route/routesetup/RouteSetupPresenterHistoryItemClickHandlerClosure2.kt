/*
 * Error callback that logs the throwable through Timber with a message about failing to update a
 * history item.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action1

import timber.log.Timber

internal object RouteSetupPresenterHistoryItemClickHandlerClosure2 : Action1<Throwable> {

    override fun call(t: Throwable) {
        Timber.e(t, "Cannot update history item")
    }
}
