/*
 * Logs any throwable passed to it at error level through Timber.
 */
package ru.yandex.yandexbus.inhouse.repos

import timber.log.Timber

object SavedPlaceRepositoryAddOrUpdateClosure4 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
