/*
 * Shows a pair of lists on the presenter's attached view: it splits the pair into history items
 * and saved places and passes them, in that order, to showHistoryAndSavedPlaces, reaching the
 * presenter through the owning SearchSuggestsLoader.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressHistoryItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItem
import rx.functions.Action1

internal class SearchAddressPresenterOnAttachClosure4x1(private val owner: SearchSuggestsLoader) : Action1<Pair<List<AddressHistoryItem>, List<SavedPlaceItem>>> {
    override fun call(lists: Pair<List<AddressHistoryItem>, List<SavedPlaceItem>>) {
        val (history, savedPlaces) = lists
        owner.presenter.attachedView.showHistoryAndSavedPlaces(history, savedPlaces)
    }
}
