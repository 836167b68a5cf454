/*
 * No-op completion callback for deleteRoute; only failures get handled.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Action0

internal object FavoriteRoutesResolveUseCaseDeleteRouteClosure : Action0 {

    override fun call() {
    }

}
