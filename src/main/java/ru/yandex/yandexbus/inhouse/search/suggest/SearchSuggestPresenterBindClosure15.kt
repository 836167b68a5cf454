/*
 * Rx action that ignores the emitted value and tells the presenter the map opened.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import rx.functions.Action1

internal class SearchSuggestPresenterBindClosure15(private val presenter: SearchSuggestPresenter) : Action1<Any?> {
    override fun call(ignored: Any?) {
        presenter.onMapOpened()
    }
}
