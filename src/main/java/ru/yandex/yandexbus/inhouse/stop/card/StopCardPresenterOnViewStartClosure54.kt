/*
 * Sends each throwable it receives to Timber as an error-level log entry.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import timber.log.Timber

internal object StopCardPresenterOnViewStartClosure54 : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = Timber.e(p1)
}
