/*
 * Logs at error level any failure of the history save started by SaveResolvedAddressAction.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action1
import timber.log.Timber

internal object SavePointErrorAction : Action1<Throwable> {
    override fun call(error: Throwable) = Timber.e(error, "Cannot save point to history")
}
