/*
 * Error handler for the map point pick: an AbortException is logged only at debug level and the
 * method returns early, while any other error is logged at error level.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.common.error.AbortException
import rx.functions.Action1
import timber.log.Timber

internal object SearchAddressPresenterHandleSelectMapPointClickClosure2 : Action1<Throwable> {

    override fun call(error: Throwable) {
        if (error is AbortException) {
            Timber.d(error.toString())
            return
        }
        Timber.e(error)
    }
}
