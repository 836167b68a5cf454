/*
 * Logs at error level a failure to select the user location as the address.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action1
import timber.log.Timber

internal object SearchAddressPresenterOnAttachClosure13 : Action1<Throwable> {
    override fun call(error: Throwable) = Timber.e(error, "Cannot select user location")
}
