/*
 * No-op completion callback: invoking it does nothing and returns Unit.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action0

internal object RouteSetupPresenterAddDestinationPointToRouteHistoryClosure : Action0 {

    override fun call() = Unit
}
