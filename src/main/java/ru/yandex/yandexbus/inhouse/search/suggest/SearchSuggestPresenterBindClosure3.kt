/*
 * Pushes each new query text into the shared search state's current-query stream.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import rx.functions.Action1

internal class SearchSuggestPresenterBindClosure3(private val presenter: SearchSuggestPresenter) : Action1<String> {
    override fun call(s: String?) {
        // A null text is published as an empty string, so subscribers never see null.
        presenter.sharedSearchState.currentQuery.onNext(s.orEmpty())
    }
}
