package ru.yandex.yandexbus.inhouse.route.searchaddress

import rx.functions.Action1

internal class SearchAddressPresenterOnAttachClosure4x1(private val owner: SearchSuggestsLoader) : Action1<Pair<List<Any>, List<Any>>> {
    override fun call(lists: Pair<List<Any>, List<Any>>) {
        val (suggests, history) = lists
        // Suggests and history are shown together from one pair, so both lists update at once.
        owner.presenter.attachedView.showSuggests(suggests, history)
    }
}
