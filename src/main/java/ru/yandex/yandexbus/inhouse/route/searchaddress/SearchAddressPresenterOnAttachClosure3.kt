package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action1

internal class SearchAddressPresenterOnAttachClosure3(private val presenter: SearchAddressPresenter) : Action1<Pair<Any, Any>> {
    override fun call(t: Pair<Any, Any>) {
        // Pushes each pair to addressItemsSubject for its subscribers.
        presenter.addressItemsSubject.onNext(t)
    }
}
