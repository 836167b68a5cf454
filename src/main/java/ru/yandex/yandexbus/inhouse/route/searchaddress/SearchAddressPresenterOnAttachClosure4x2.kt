/*
 * Tells the attached view that suggests are loading by sending a LOADING event with neither data
 * nor error, through the owning loader's presenter.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent
import ru.yandex.yandexbus.inhouse.search.suggest.SuggestResult
import rx.functions.Action0

internal class SearchAddressPresenterOnAttachClosure4x2(private val owner: SearchSuggestsLoader) : Action0 {
    override fun call() = owner.presenter.attachedView.showSuggests(LoadingDataEvent<List<SuggestResult>>(LoadingDataEvent.State.LOADING, null, null))
}
