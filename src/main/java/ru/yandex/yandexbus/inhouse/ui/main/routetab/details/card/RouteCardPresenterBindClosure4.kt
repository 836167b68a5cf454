/*
 * Error action that logs the throwable at debug level through Timber.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import rx.functions.Action1

import timber.log.Timber

internal object RouteCardPresenterBindClosure4 : Action1<Throwable> {
    override fun call(e: Throwable) {
        Timber.d(e)
    }
}
