/*
 * Sends each list of suggest results to the attached view wrapped in a LOADED event with no error,
 * reaching the view through the owning loader's presenter.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent
import ru.yandex.yandexbus.inhouse.search.suggest.SuggestResult
import rx.functions.Action1

internal class SearchAddressPresenterOnAttachClosure4x4(private val owner: SearchSuggestsLoader) : Action1<List<SuggestResult>> {
    override fun call(results: List<SuggestResult>) =
            owner.presenter.attachedView.showSuggests(LoadingDataEvent<List<SuggestResult>>(LoadingDataEvent.State.LOADED, results, null))
}
