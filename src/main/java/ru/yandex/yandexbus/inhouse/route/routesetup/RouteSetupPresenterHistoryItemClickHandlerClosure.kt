/*
 * No-op completion callback that does nothing when invoked.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action0

internal object RouteSetupPresenterHistoryItemClickHandlerClosure : Action0 {

    override fun call() = Unit
}
