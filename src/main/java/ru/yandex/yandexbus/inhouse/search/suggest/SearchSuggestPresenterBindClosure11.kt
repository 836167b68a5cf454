/*
 * Forwards a search history item the user picked to the presenter's history handler, holding no
 * state other than the presenter.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search.SearchHistoryItem

internal class SearchSuggestPresenterBindClosure11(private val presenter: SearchSuggestPresenter) : (SearchHistoryItem) -> Unit {
    override fun invoke(item: SearchHistoryItem) {
        presenter.onHistorySelected(item)
    }
}
