/*
 * Rx action that ignores whatever value is emitted and calls the presenter's back-click handler.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import rx.functions.Action1

internal class SearchSuggestPresenterBindClosure13(private val presenter: SearchSuggestPresenter) : Action1<Any?> {
    override fun call(ignored: Any?) {
        presenter.onBackClicked()
    }
}
