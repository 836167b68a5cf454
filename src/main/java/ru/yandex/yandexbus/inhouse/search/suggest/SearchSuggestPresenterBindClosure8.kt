/*
 * Forwards the suggestion the user tapped to the presenter's suggest-selection handler.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

internal class SearchSuggestPresenterBindClosure8(private val presenter: SearchSuggestPresenter) : (SuggestResult) -> Unit {
    override fun invoke(suggestResult: SuggestResult) {
        presenter.onSuggestSelected(suggestResult)
    }
}
