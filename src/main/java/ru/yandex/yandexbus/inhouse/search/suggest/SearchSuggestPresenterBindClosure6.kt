/*
 * Error handler for suggestion loading: on any throwable it clears the shown suggestions by
 * passing an empty list.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import rx.functions.Action1

internal class SearchSuggestPresenterBindClosure6(private val presenter: SearchSuggestPresenter) : Action1<Throwable> {
    override fun call(i: Throwable) {
        (presenter.view as SearchSuggestContract.View).showSuggestions(emptyList())
    }
}
