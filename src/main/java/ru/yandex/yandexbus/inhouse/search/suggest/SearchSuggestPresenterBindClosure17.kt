/*
 * Rx action that hands each built search request to the presenter's search handler.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import rx.functions.Action1

internal class SearchSuggestPresenterBindClosure17(private val presenter: SearchSuggestPresenter) : Action1<SearchRequest> {
    override fun call(request: SearchRequest) {
        presenter.handleSearchRequest(request)
    }
}
