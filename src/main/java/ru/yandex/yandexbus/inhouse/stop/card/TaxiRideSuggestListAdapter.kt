/*
 * An adapter with one delegate that renders taxi ride suggestions. Clicks on these items are
 * exposed as a stream of the RideSuggest behind each clicked item.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.stop.card.delegate.TaxiRideSuggestDelegate
import ru.yandex.yandexbus.inhouse.stop.card.taxi.RideSuggest
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter

import rx.Observable

class TaxiRideSuggestListAdapter : CommonItemDelegationAdapter() {

    private val suggestDelegate = TaxiRideSuggestDelegate()

    val rideSuggestClicks: Observable<RideSuggest> = suggestDelegate.clicks()
            .map { it.rideSuggest }

    init {
        delegatesManager.addDelegate(suggestDelegate)
    }
}
