/*
 * Error handler that logs any throwable at debug level through Timber, except a
 * CancellationException, which is dropped silently.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import java.util.concurrent.CancellationException

import rx.functions.Action1

import timber.log.Timber

internal object RouteSuggestsPresenterAddHomeClosure3 : Action1<Throwable> {
    override fun call(throwable: Throwable?) {
        if (throwable !is CancellationException) Timber.d(throwable)
    }

}
