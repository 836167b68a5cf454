/*
 * An error handler that passes the throwable to Timber for logging and does nothing more.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import timber.log.Timber

internal object StopCardPresenterOnViewStartClosure44 : (Throwable) -> Unit {
    override operator fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
