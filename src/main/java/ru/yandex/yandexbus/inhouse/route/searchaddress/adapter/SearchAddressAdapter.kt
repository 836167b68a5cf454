/*
 * Builds the address search list from seven delegates and turns their clicks into typed streams
 * for the screen to subscribe to. The delegates are created first, the click observables are then
 * read from them, and the init block registers all of them with the delegates manager. The header
 * and space delegates are created inline and expose no streams.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress.adapter

import android.content.Context

import com.yandex.mapkit.GeoObject

import ru.yandex.yandexbus.inhouse.common.adapter.header.SectionHeaderAdapterDelegate
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressHistoryItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressItemDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItemDelegate
import ru.yandex.yandexbus.inhouse.route.searchaddress.delegate.LocationPickDelegate
import ru.yandex.yandexbus.inhouse.search.suggest.SuggestResult
import ru.yandex.yandexbus.inhouse.search.suggest.adapter.SearchSuggestCommonItem
import ru.yandex.yandexbus.inhouse.search.suggest.adapter.SearchSuggestCommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter

import rx.Observable

class SearchAddressAdapter(context: Context) : CommonItemDelegationAdapter() {

    /**
     * Property initializers run top to bottom, so these delegates must stay above the observables
     * that read from them. A stream moved above its delegate would read a null field.
     */
    private val locationPickDelegate = LocationPickDelegate(context)
    private val savedPlaceDelegate = SavedPlaceItemDelegate(context, false)
    private val historyItemDelegate = AddressItemDelegate(context)
    private val suggestDelegate = SearchSuggestCommonItemAdapterDelegate()
    private val addressSearchDelegate = AddressSearchResultDelegate()

    val selectMapPointClicks: Observable<Void> = locationPickDelegate.showOnMapClicks

    val userLocationClicks: Observable<Void> = locationPickDelegate.userLocationClicks

    val historyItemClicks: Observable<AddressHistoryItem> = historyItemDelegate.clicks()

    /**
     * The delegate's items stream is typed as the common item. The cast assumes each emission is a
     * SearchSuggestCommonItem and throws ClassCastException otherwise.
     */
    val suggestClicks: Observable<SuggestResult> = suggestDelegate
            .items
            .map { (it as SearchSuggestCommonItem).suggest }

    /**
     * This follows the same pattern as suggestClicks: each GeoObjectItem emission is unwrapped to
     * its bare GeoObject.
     */
    val addressResultClicks: Observable<GeoObject> = addressSearchDelegate
            .items
            .map { (it as GeoObjectItem).geoObject }

    val savedPlaceClicks: Observable<SavedPlaceItem> = savedPlaceDelegate.clicks

    /**
     * Registers all seven delegates; the two built inline here are held by no field.
     */
    init {
        delegatesManager
                .addDelegate(addressSearchDelegate)
                .addDelegate(suggestDelegate)
                .addDelegate(SectionHeaderAdapterDelegate(context))
                .addDelegate(locationPickDelegate)
                .addDelegate(SpaceDelegate(context))
                .addDelegate(savedPlaceDelegate)
                .addDelegate(historyItemDelegate)
    }
}
