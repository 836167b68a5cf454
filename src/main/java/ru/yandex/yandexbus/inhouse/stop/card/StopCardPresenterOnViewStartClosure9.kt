/*
 * Hands the throwable to Timber.e, so it is logged as an error.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import timber.log.Timber

internal object StopCardPresenterOnViewStartClosure9 : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = Timber.e(p1)
}
