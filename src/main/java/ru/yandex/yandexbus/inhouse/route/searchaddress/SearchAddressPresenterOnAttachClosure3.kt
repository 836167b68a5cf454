/*
 * Pushes each pair of address history items and saved places into the presenter's
 * addressItemsSubject, so the subject's subscribers receive both lists unchanged.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressHistoryItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItem
import rx.functions.Action1

internal class SearchAddressPresenterOnAttachClosure3(private val presenter: SearchAddressPresenter) : Action1<Pair<List<AddressHistoryItem>, List<SavedPlaceItem>>> {
    override fun call(t: Pair<List<AddressHistoryItem>, List<SavedPlaceItem>>) {
        presenter.addressItemsSubject.onNext(t)
    }
}
