/*
 * Handles the on-screen back action: clears the search, records the back click, hides the
 * keyboard, then navigates back.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import rx.functions.Action1

internal class SearchSuggestPresenterBindClosure(private val presenter: SearchSuggestPresenter) : Action1<Any?> {
    override fun call(ignored: Any?) {
        presenter.clearSearch()
        SearchSuggestsAnalyticsSender.sendBackClick()
        presenter.view.hideKeyboard()
        presenter.navigator.goBack()
    }
}
