/*
 * Error callback that passes any Throwable it receives to Timber.wtf.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import timber.log.Timber

internal object SearchSuggestsInteractorSyncSearchHistoryClosure2: (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.wtf(p1)
    }
}
