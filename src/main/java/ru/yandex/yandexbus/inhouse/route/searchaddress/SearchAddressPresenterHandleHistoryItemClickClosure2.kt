/*
 * Error callback that logs a failed history item update at error level.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action1
import timber.log.Timber

internal object SearchAddressPresenterHandleHistoryItemClickClosure2 : Action1<Throwable> {
    override fun call(error: Throwable) = Timber.e(error, "Cannot update history item")
}
