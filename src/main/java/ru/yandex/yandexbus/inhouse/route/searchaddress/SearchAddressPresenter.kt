/*
 * When a view is attached, the presenter sets the point type on it and starts all of its view
 * subscriptions at once: location updates, back notifications, stored history, suggests for the
 * input text, and the click streams, each routed to its own closure. Text search builds
 * SearchOptions from the current userPosition and a type mask that depends on a feature flag, then
 * reports LOADING followed by LOADED or ERROR to the view. Every pick handler reports the chosen
 * point, records it in history where needed, and ends with navigator.completeWithAddress. History
 * writes and map point picking are registered with the destroy subscriptions, and everything else
 * is registered with the view subscriptions.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.GeoObjectCollection
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.VisibleRegion
import com.yandex.mapkit.map.VisibleRegionUtils
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.SearchType
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.SuggestOptions
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem
import ru.yandex.maps.toolkit.suggestservices.SuggestService
import ru.yandex.yandexbus.inhouse.domain.history.AddRouteAddressHistoryUseCase
import ru.yandex.yandexbus.inhouse.domain.history.ResolveRouteAddressHistoryUseCase
import ru.yandex.yandexbus.inhouse.feature.Feature
import ru.yandex.yandexbus.inhouse.feature.FeatureManager
import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent
import ru.yandex.yandexbus.inhouse.model.PointType
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.model.route.RoutePointResolver
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper
import ru.yandex.yandexbus.inhouse.route.RouteAddress
import ru.yandex.yandexbus.inhouse.route.SelectPointSource
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressHistoryItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItem
import ru.yandex.yandexbus.inhouse.search.suggest.SuggestResult
import ru.yandex.yandexbus.inhouse.service.BackNotificationService
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.search.SearchService
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import ru.yandex.yandexbus.inhouse.utils.geoobject.position
import rx.Completable
import rx.Observable
import rx.subjects.BehaviorSubject
import timber.log.Timber
import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.AddressHistoryItem as StoredAddressHistoryItem

/**
 * Address search of the route setup: typed text gives suggests, a submitted text gives search
 * results, and a picked history item, search result, suggest, map point or the user's location
 * completes the screen with a RouteAddress through the navigator.
 */
class SearchAddressPresenter(
        private val searchService: SearchService,
        private val suggestService: SuggestService,
        internal val locationService: LocationService,
        internal val navigator: SearchAddressContract.Navigator,
        private val routeAddressResolver: ResolveRouteAddressHistoryUseCase,
        private val routeAddressHistory: AddRouteAddressHistoryUseCase,
        private val featureManager: FeatureManager,
        private val backNotificationService: BackNotificationService,
        internal val searchArea: VisibleRegion,
        private val pointType: PointType,
        private val showUserLocationButton: Boolean,
        internal val permissionHelper: PermissionHelper
) : BaseMvpPresenter<SearchAddressContract.View>(), SearchAddressContract.Presenter {

    internal val routePointResolver = RoutePointResolver(searchService)
    /**
     * Created once, when the presenter is built, from the shared SearchFactory instance.
     */
    internal val searchManager: SearchManager = SearchFactory.getInstance().createSearchManager(SearchManagerType.ONLINE)

    /**
     * History and saved places of the empty input; the suggests loader shows them again when the
     * input is cleared.
     */
    internal val addressItemsSubject: BehaviorSubject<Pair<List<AddressHistoryItem>, List<SavedPlaceItem>>> = BehaviorSubject.create()

    /**
     * The last known position; kept current while a view is attached, null until one arrives.
     */
    internal var userPosition: Point? = locationService.location?.position
        private set

    /**
     * super.setView runs first so that attachedView is set before any subscription below can call
     * the view.
     */
    override fun setView(view: SearchAddressContract.View) {
        super.setView(view)
        view.setPointSelected(pointType, showUserLocationButton)

        // History is resolved on every attach. Stored items are mapped to their routeHistoryItem,
        // passed through SearchAddressPresenterPlacesAndSearchHistoryClosure, and paired with an
        // empty saved-place list. The input stream starts with the current text, so suggests load
        // on attach before any typing, and switchMap drops the load for older text when new text
        // arrives. Clear-input clicks handle errors with doOnError and onErrorResumeNext inside
        // switchMap, so a failing inner stream is replaced and does not end the outer
        // subscription.
        addToViewSubscriptions(
                locationService.observeAvailableLocations().subscribe(SearchAddressPresenterOnAttachClosure(this)),
                backNotificationService.addListener(SearchAddressPresenterOnAttachClosure2(this)),
                routeAddressResolver.resolve()
                        .map { items -> items.map(StoredAddressHistoryItem::routeHistoryItem) }
                        .map(SearchAddressPresenterPlacesAndSearchHistoryClosure)
                        .map { history -> history to emptyList<SavedPlaceItem>() }
                        .subscribe(SearchAddressPresenterOnAttachClosure3(this), SearchAddressPresenterOnAttachClosure6),
                view.searchInput.inputChanges
                        .startWith(view.searchInput.text)
                        .switchMap(SearchSuggestsLoader(this))
                        .subscribe(SearchAddressPresenterOnAttachClosure5, SearchAddressPresenterOnAttachClosure6),
                view.mapPickClicks().subscribe(SearchAddressPresenterOnAttachClosure7(this)),
                view.clearInputClicks()
                        .switchMap { SearchAddressPresenterOnAttachClosure8(this).call(it)
                                .doOnError(SearchAddressPresenterOnAttachClosure9)
                                .onErrorResumeNext(SearchAddressPresenterOnAttachClosure10) }
                        .flatMapSingle(SearchAddressPresenterOnAttachClosure11(this))
                        .subscribe(SearchAddressPresenterOnAttachClosure12(this), SearchAddressPresenterOnAttachClosure13),
                view.searchInput.textUpdates.subscribe(SearchAddressPresenterOnAttachClosure14(this)),
                view.suggestClicks().subscribe(SearchAddressPresenterOnAttachClosure15(this)),
                view.geoObjectClicks().subscribe(SearchAddressPresenterOnAttachClosure16(this)),
                view.historyItemClicks().subscribe(SearchAddressPresenterOnAttachClosure17(this)),
                view.savedPlaceClicks().subscribe(SearchAddressPresenterOnAttachClosure18(this)),
                view.backClicks().subscribe(SearchAddressPresenterOnAttachClosure19(this))
        )
    }

    /**
     * The setter of userPosition is private, so code outside the class can update it only through
     * this method.
     */
    internal fun setUserPosition(position: Point) {
        userPosition = position
    }

    /**
     * Empty text cancels the shown results; other text is searched in the search area.
     */
    internal fun searchText(text: String) {
        if (text.isEmpty()) {
            attachedView.showSearchResults(LoadingDataEvent(LoadingDataEvent.State.CANCEL, null, null))
            return
        }
        // LOADING is shown before the request. One session then searches the searchArea polygon
        // and delivers only its first page.
        attachedView.showSearchResults(LoadingDataEvent(LoadingDataEvent.State.LOADING, null, null))
        // userPosition is read when the call is made. If it is null, the options are built without
        // a user position.
        addToViewSubscriptions(searchService.startSession(SearchService.Query(text, createSearchOptions(userPosition)))
                .fetchResults(VisibleRegionUtils.toPolygon(searchArea), null)
                .firstPage()
                .map(SearchAddressPresenterSearchClosure)
                .subscribe({ results: List<GeoObjectCollection.Item> ->
                    attachedView.showSearchResults(LoadingDataEvent(LoadingDataEvent.State.LOADED, results, null))
                }, { error: Throwable ->
                    Timber.e(error, "Error during search")
                    // The error is passed to the view as well as logged, so the view leaves the
                    // LOADING state on failure.
                    attachedView.showSearchResults(LoadingDataEvent(LoadingDataEvent.State.ERROR, null, error))
                }))
    }

    /**
     * A search suggest, or a substitute equal to the typed text, searches right away; any other
     * substitute goes to the input, which asks for its suggests.
     */
    internal fun handleSuggestClick2(suggest: SuggestResult) {
        val searchInput = attachedView.searchInput
        // Both sides are trimmed and compared without case. For example, with input "lenina " and
        // a substitute titled "Lenina", the suggest's searchText is searched at once; with input
        // "len", only the input text is replaced.
        if (suggest.action == SuggestItem.Action.SEARCH
                || suggest.title.toString().trim().equals(searchInput.text.trim(), ignoreCase = true)) {
            searchInput.setText(suggest.searchText)
            searchText(suggest.searchText)
        } else {
            searchInput.setText(suggest.title.toString())
        }
    }

    internal fun handleSearchItemClick(geoObject: GeoObject, isUserLocation: Boolean) {
        // The history write is registered with the destroy subscriptions, not the view ones, so it
        // is kept after the screen completes. Navigation does not wait for the write to finish.
        addToDestroySubscriptions(addToHistory(geoObject)
                .subscribe(SearchAddressPresenterHandleSearchItemClickClosure, SearchAddressPresenterHandleSearchItemClickClosure2))
        // A clicked object must carry a position; one without a point throws here.
        val point = geoObject.position()!!
        reportPointSelection(point, SelectPointSource.SEARCH)
        // isUserLocation is passed on unchanged, so a pick made from the location button is marked
        // as the user's location in the RouteAddress.
        navigator.completeWithAddress(RouteAddress(RoutePoint(point, geoObject.name), isUserLocation))
    }

    internal fun handleHistoryItemClick(item: AddressHistoryItem) {
        // The bookmark is written to history again, wrapped as a stored item. The point comes from
        // its latitude and longitude, and the name from its title.
        addToDestroySubscriptions(routeAddressHistory.add(StoredAddressHistoryItem(item.bookmark))
                .subscribe(SearchAddressPresenterHandleHistoryItemClickClosure, SearchAddressPresenterHandleHistoryItemClickClosure2))
        val point = historyPoint(item.bookmark)
        reportPointSelection(point, SelectPointSource.HISTORY)
        navigator.completeWithAddress(RouteAddress(RoutePoint(point, item.bookmark.title)))
    }

    /**
     * An empty slot has no place to go to and is ignored.
     */
    internal fun handleSavedPlaceClick(item: SavedPlaceItem) {
        val place = item.place ?: return
        reportPointSelection(place.position, SelectPointSource.MY_POINT)
        // The named placeType argument carries the saved place's type, and isUserLocation keeps
        // its default.
        navigator.completeWithAddress(RouteAddress(RoutePoint(place.position, place.addressLine), placeType = place.type))
    }

    internal fun openSelectMapPoint() {
        // The subscription is kept with the destroy subscriptions rather than the view ones, so it
        // does not depend on the view staying attached.
        addToDestroySubscriptions(navigator.toSelectMapPointView()
                .subscribe(SearchAddressPresenterHandleSelectMapPointClickClosure(this), SearchAddressPresenterHandleSelectMapPointClickClosure2))
    }

    /**
     * The returned Completable is subscribed by the caller, as handleSearchItemClick does.
     */
    internal fun addToHistory(geoObject: GeoObject): Completable = routeAddressHistory.add(geoObject)

    internal fun reportPointSelection(point: Point, source: SelectPointSource) = M.selectPoint(point, source)

    /**
     * Suggests use the same type mask as search, so both return the same kinds of objects. Unlike
     * search options, a null position is passed straight to setUserPosition.
     */
    internal fun createSuggestOptions(userPosition: Point?): SuggestOptions {
        return SuggestOptions()
                .setSuggestTypes(searchTypes())
                .setUserPosition(userPosition)
    }

    private fun createSearchOptions(userPosition: Point?): SearchOptions {
        val options = SearchOptions()
        options.setSearchTypes(searchTypes())
        options.setOrigin("mobile-transport-route-points")
        // The position is set only when known. Suggest options, by contrast, accept null.
        if (userPosition != null) {
            options.setUserPosition(userPosition)
        }
        return options
    }

    /**
     * Addresses always; organizations too where organization search is on.
     */
    private fun searchTypes(): Int {
        // With organization search off, the mask is GEO.value. With it on, the mask is GEO.value
        // or BIZ.value, a bitwise union that lets both kinds of object match.
        val geo = SearchType.GEO.value
        return if (featureManager.isFeatureEnabled(Feature.ORGANIZATION_SEARCH)) geo or SearchType.BIZ.value else geo
    }

    /**
     * History stores coordinates as separate latitude and longitude values, and this rebuilds a
     * MapKit Point from them in that order.
     */
    private fun historyPoint(item: RouteHistoryItem) = Point(item.latitude, item.longitude)
}
