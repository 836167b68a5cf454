/*
 * No-op completion callback for saving a clicked search item to history.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action0

internal object SearchAddressPresenterHandleSearchItemClickClosure : Action0 {
    override fun call() { /* do nothing */
    }
}
