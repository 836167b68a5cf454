/*
 * Function object that logs a Throwable through Timber.e.
 */
package ru.yandex.yandexbus.inhouse.provider

import timber.log.Timber

object FavoritesServiceStartClosure3 : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
