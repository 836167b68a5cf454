/*
 * Function-type error handler that logs the throwable at error level without a message.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import timber.log.Timber

internal object SearchAddressPresenterClosePlacesForUnauthorizedClosure3 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Timber.e(error)
}
