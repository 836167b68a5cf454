/*
 * Builds the saved-place rows from a home and work pair.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItem

import rx.functions.Func1

internal class SearchAddressPresenterPlacesAndSearchHistorySavedPlacesClosure(private val presenter: SearchAddressPresenter) : Func1<Pair<Place?, Place?>, List<SavedPlaceItem>> {

    override fun call(pair: Pair<Place?, Place?>): List<SavedPlaceItem> {
        val home = pair.first
        val work = pair.second

        // Home always comes before work, and each is added only if non-null and its presenter flag
        // is on. For example, home present, work null and both flags true gives one item; both
        // flags false gives an empty list.
        return mutableListOf<SavedPlaceItem>().apply {
            if (presenter.args.showHomePlace && home != null) {
                add(SavedPlaceItem(home))
            }
            if (presenter.args.showWorkPlace && work != null) {
                add(SavedPlaceItem(work))
            }
        }
    }
}
