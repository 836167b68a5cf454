package ru.yandex.yandexbus.inhouse.route.searchaddress

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.GeoObjectCollection
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent
import ru.yandex.yandexbus.inhouse.model.PointType
import ru.yandex.yandexbus.inhouse.route.RouteAddress
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressHistoryItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItem
import ru.yandex.yandexbus.inhouse.search.SearchInput
import ru.yandex.yandexbus.inhouse.search.suggest.SuggestResult
import rx.Observable

/**
 * Contract between the address search screen and its presenter.
 */
interface SearchAddressContract {

    /**
     * User actions arrive as observables; Void streams carry only the click itself.
     */
    interface View {

        val searchInput: SearchInput

        fun showHistoryAndSavedPlaces(history: List<AddressHistoryItem>, savedPlaces: List<SavedPlaceItem>)

        /**
         * Results and suggests come wrapped in LoadingDataEvent, so the view also receives loading
         * state, not just lists.
         */
        fun showSearchResults(results: LoadingDataEvent<List<GeoObjectCollection.Item>>)

        fun showSuggests(suggests: LoadingDataEvent<List<SuggestResult>>)

        /**
         * Toggles the selected state for the given point type.
         */
        fun setPointSelected(point: PointType, enabled: Boolean)

        val backClicks: Observable<Void>

        val historyItemClicks: Observable<AddressHistoryItem>

        val savedPlaceClicks: Observable<SavedPlaceItem>

        val mapPickClicks: Observable<Void>

        val geoObjectClicks: Observable<GeoObject>

        val suggestClicks: Observable<SuggestResult>

        val userLocationClicks: Observable<Void>
    }

    interface Presenter

    /**
     * Ends the screen with the chosen address or with nothing, and opens the map point picker.
     */
    interface Navigator {

        fun completeWithAddress(routeAddress: RouteAddress)

        fun cancel()

        /**
         * Emits the point picked on the map, or fails with AbortException when the picker is left.
         */
        fun toSelectMapPointView(): Observable<GeoModel>
    }
}
