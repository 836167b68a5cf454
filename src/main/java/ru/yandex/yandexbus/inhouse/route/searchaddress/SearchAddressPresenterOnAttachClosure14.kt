/*
 * Passes each emitted text, unchanged, to the presenter's searchText method.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action1

internal class SearchAddressPresenterOnAttachClosure14(private val presenter: SearchAddressPresenter) : Action1<String> {
    override fun call(text: String) = presenter.searchText(text)
}
