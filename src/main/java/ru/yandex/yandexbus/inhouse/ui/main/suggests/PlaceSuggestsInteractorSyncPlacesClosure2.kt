/*
 * Error callback for syncPlaces that only logs the throwable through Timber.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import timber.log.Timber

internal object PlaceSuggestsInteractorSyncPlacesClosure2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
