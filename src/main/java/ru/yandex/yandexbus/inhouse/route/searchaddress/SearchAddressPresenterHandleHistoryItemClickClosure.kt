/*
 * No-op completion callback for the history item update.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action0

internal object SearchAddressPresenterHandleHistoryItemClickClosure : Action0 {
    override fun call() { /* do nothing */
    }
}
