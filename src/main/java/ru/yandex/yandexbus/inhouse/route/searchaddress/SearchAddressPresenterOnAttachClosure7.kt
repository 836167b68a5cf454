/*
 * Ignores its payload and calls the presenter's `openSelectMapPoint` on every emission.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action1

internal class SearchAddressPresenterOnAttachClosure7(private val presenter: SearchAddressPresenter) : Action1<Void> {
    override fun call(aVoid: Void?) {
        presenter.openSelectMapPoint()
    }
}
