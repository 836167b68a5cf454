/*
 * Cancels navigation on any emission, ignoring the value, which may be null.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action1

internal class SearchAddressPresenterOnAttachClosure19(private val presenter: SearchAddressPresenter) : Action1<Any?> {
    override fun call(o: Any?) {
        presenter.navigator.cancel()
    }
}
