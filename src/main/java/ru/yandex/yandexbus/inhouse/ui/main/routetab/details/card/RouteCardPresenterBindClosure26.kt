/*
 * Error handler that logs any throwable at error level through Timber.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import timber.log.Timber

internal object RouteCardPresenterBindClosure26 : Function1<Throwable, Unit>  {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
