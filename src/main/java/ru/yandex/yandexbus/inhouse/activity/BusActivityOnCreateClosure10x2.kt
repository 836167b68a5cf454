/*
 * Logs the received value through Timber as an error, if it is a Throwable.
 */
package ru.yandex.yandexbus.inhouse.activity

import rx.functions.Action1

import timber.log.Timber

internal object BusActivityOnCreateClosure10x2 : Action1<Any> {
    override fun call(it: Any?) {
        // A null value, or one that is not a Throwable, makes this cast throw.
        Timber.e(it as Throwable)
    }
}
