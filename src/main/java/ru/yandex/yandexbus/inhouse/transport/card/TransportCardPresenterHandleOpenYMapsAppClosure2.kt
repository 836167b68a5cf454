/*
 * Logs any throwable it receives at Timber's error level and does nothing else.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import timber.log.Timber

internal object TransportCardPresenterHandleOpenYMapsAppClosure2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
