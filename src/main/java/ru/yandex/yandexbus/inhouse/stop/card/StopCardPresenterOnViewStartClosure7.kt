/*
 * Logs each given throwable at error level through Timber, returning Unit.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import timber.log.Timber

internal object StopCardPresenterOnViewStartClosure7 : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = Timber.e(p1)
}
