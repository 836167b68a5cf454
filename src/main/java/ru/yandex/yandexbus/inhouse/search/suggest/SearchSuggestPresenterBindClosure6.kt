package ru.yandex.yandexbus.inhouse.search.suggest

import rx.functions.Action1

internal class SearchSuggestPresenterBindClosure6(private val presenter: SearchSuggestPresenter) : Action1<Any?> {
    /**
     * Clears the suggestion list whatever value triggers it.
     */
    override fun call(i: Any?) {
        (presenter.view as SearchSuggestContract.View).showSuggestions(emptyList())
    }
}
