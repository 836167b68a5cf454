/*
 * No-op completion callback for the history save started by SaveResolvedAddressAction.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action0

internal object SavePointDoneAction : Action0 {
    override fun call() { /* do nothing */
    }
}
