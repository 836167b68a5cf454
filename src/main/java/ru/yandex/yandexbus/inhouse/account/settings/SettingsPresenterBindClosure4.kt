/*
 * Stateless singleton error handler that logs each Throwable through Timber.e and does nothing
 * else.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import rx.functions.Action1
import timber.log.Timber

internal object SettingsPresenterBindClosure4 : Action1<Throwable> {
    override fun call(e: Throwable) {
        Timber.e(e)
    }
}
