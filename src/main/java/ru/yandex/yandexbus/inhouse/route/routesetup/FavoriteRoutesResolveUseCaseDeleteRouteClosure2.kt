/*
 * Failure callback for deleteRoute that only reports the throwable through Timber.wtf.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import timber.log.Timber

internal object FavoriteRoutesResolveUseCaseDeleteRouteClosure2 : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.wtf(throwable)
    }

}
