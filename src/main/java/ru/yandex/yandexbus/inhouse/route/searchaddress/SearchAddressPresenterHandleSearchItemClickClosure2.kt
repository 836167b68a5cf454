/*
 * Error callback that logs, at error level, a failure to save a clicked search item to history.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action1
import timber.log.Timber

internal object SearchAddressPresenterHandleSearchItemClickClosure2 : Action1<Throwable> {
    override fun call(error: Throwable) = Timber.e(error, "Cannot save search item to history")
}
