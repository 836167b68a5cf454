/*
 * Logs any throwable it receives at Timber's error level.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import timber.log.Timber

internal object TransportCardPresenterBindClosure5 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }

}
