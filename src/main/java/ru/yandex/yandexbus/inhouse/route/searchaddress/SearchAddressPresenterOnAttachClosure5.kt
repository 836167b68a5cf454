/*
 * Action that accepts any item, including null, and does nothing.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action1

internal object SearchAddressPresenterOnAttachClosure5 : Action1<Any> {
    override fun call(item: Any?) {
        // do nothing
    }
}
