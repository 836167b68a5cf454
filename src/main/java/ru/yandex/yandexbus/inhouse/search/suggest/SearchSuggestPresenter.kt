/*
 * Runs the search suggest screen: attachView subscribes to the view's text, selection and click
 * streams and wires them to handlers that clear the search, pick suggestions, history entries or
 * vehicles, or leave the screen. Every search path ends in search, which records a history item,
 * triggers an award event, starts a search session over the map's visible region and routes the
 * first page of results. A transit result opens one vehicle or lists several, and other results
 * open one object or a search list. Only the latest results subscription stays alive, through
 * serialSubscription, which detachView releases.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.map.Tools
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.SearchType
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.SuggestOptions

import icepick.State

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search.SearchHistoryItem
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search.SearchHistoryQuery
import ru.yandex.yandexbus.inhouse.feature.Feature
import ru.yandex.yandexbus.inhouse.feature.FeatureManager
import ru.yandex.yandexbus.inhouse.layers.GeoObjectTypeParser
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.search.SearchInput
import ru.yandex.yandexbus.inhouse.search.SharedSearchState
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer
import ru.yandex.yandexbus.inhouse.search.list.SearchListArgs
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager
import ru.yandex.yandexbus.inhouse.search.suggest.SearchPayload.SearchMode
import ru.yandex.yandexbus.inhouse.search.suggest.SearchPayload.SearchSource
import ru.yandex.yandexbus.inhouse.service.BackNotificationService
import ru.yandex.yandexbus.inhouse.service.award.AwardService
import ru.yandex.yandexbus.inhouse.service.award.SearchAwardEvent
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.search.SearchService
import ru.yandex.yandexbus.inhouse.utils.ResourceProvider
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.geoobject.isTransit
import ru.yandex.yandexbus.inhouse.utils.map.CameraController
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider
import ru.yandex.yandexbus.inhouse.ymaps.FollowYMapsAnalytics

import rx.Observable
import rx.subscriptions.SerialSubscription

class SearchSuggestPresenter(
    internal val resourceProvider: ResourceProvider,
    internal val dataSyncManager: DataSyncManager,
    private val awardService: AwardService,
    private val searchQueryManager: SearchQueryManager,
    private val searchService: SearchService,
    internal val searchManager: SearchManager,
    private val featureManager: FeatureManager,
    internal val cameraController: CameraController,
    internal val navigator: SearchSuggestContract.Navigator,
    internal val networkInfoProvider: NetworkInfoProvider,
    internal val locationService: LocationService,
    private val backNotificationService: BackNotificationService,
    private val searchLayer: SearchLayer,
    internal val sharedSearchState: SharedSearchState,
    internal val transportInteractor: SearchTransportSuggestInteractor,
    internal val yMapsBannerUseCase: YMapsSearchBannerExperimentUseCase,
    internal val geoObjectTypeParser: GeoObjectTypeParser,
    internal val analyticsSender: SearchSuggestsAnalyticsSender,
    internal val followYMapsAnalytics: FollowYMapsAnalytics)
    : AbsBasePresenter<SearchSuggestContract.View>(), SearchSuggestContract.Presenter {

    companion object

    /**
     * Holds the session of the most recent search; each call to search replaces it.
     */
    private var searchSession: SearchService.SearchSession? = null

    @State @JvmField
    var init = false

    /**
     * Setting a new subscription here unsubscribes the previous one, so a newer search drops the
     * result handling of an older one that is still pending.
     */
    private val serialSubscription = SerialSubscription()

    override fun attachView(view: SearchSuggestContract.View) {
        super.attachView(view)

        // Suggest types are GEO and TRANSIT bit flags, plus BIZ when ORGANIZATION_SEARCH is
        // enabled, the same rule createSearchOptions uses for searches; the options are built once
        // per attach.
        val searchOptions = SuggestOptions().apply {
            suggestTypes = (SearchType.GEO.value or SearchType.TRANSIT.value)
                .let { if (featureManager.isFeatureEnabled(Feature.ORGANIZATION_SEARCH)) it or SearchType.BIZ.value else it }
        }
        yMapsBannerUseCase.updateCounters()

        addSubscription(view.clearClicks().subscribe(SearchSuggestPresenterBindClosure(this)),
                backNotificationService.addListener(SearchSuggestPresenterBindClosure2(this)))

        val searchInput = view.searchInput
        // startWith makes the current text go through the chain right away on attach, not only
        // after the next edit; switchMap drops the inner stream of an older input as soon as a
        // newer one arrives; values are ignored and only errors are handled.
        addSubscription(searchInput.inputChanges
                .startWith(searchInput.text)
                .doOnNext(SearchSuggestPresenterBindClosure3(this))
                .switchMap(SearchSuggestPresenterBindClosure4(this, searchOptions))
                .subscribe({ }, SearchSuggestPresenterBindClosure6(this))
        )

        addSubscription(transportInteractor.vehicleFavoriteStatusUpdates
                .subscribe(SearchSuggestPresenterSamRxFunctionsAction1Closure0(SearchSuggestPresenterBindClosure7(view))))

        addSubscription(
                view.suggestSelections().subscribe(SearchSuggestPresenterSamRxFunctionsAction1Closure0(SearchSuggestPresenterBindClosure8(this))),
                view.vehicleSelections().subscribe(SearchSuggestPresenterSamRxFunctionsAction1Closure0(SearchSuggestPresenterBindClosure9(this))),
                view.vehicleClicks().subscribe(SearchSuggestPresenterSamRxFunctionsAction1Closure0(SearchSuggestPresenterBindClosure10(this))),
                view.historySelections().subscribe(SearchSuggestPresenterSamRxFunctionsAction1Closure0(SearchSuggestPresenterBindClosure11(this))),
                view.queryChanges().subscribe(SearchSuggestPresenterSamRxFunctionsAction1Closure0(SearchSuggestPresenterBindClosure12(this))),
                view.backClicks().subscribe(SearchSuggestPresenterBindClosure13(this)),
                view.searchInputEvents().subscribe(SearchSuggestPresenterBindClosure14(this)),
                view.mapClicks().subscribe(SearchSuggestPresenterBindClosure15(this)),
                view.searchInput.textUpdates
                        .map(SearchSuggestPresenterBindClosure16)
                        .subscribe(SearchSuggestPresenterBindClosure17(this))
        )

        // Set only after every subscription above is registered.
        init = true
    }

    override fun detachView(view: SearchSuggestContract.View) {
        // serialSubscription is not passed to addSubscription, so any in-flight result handling is
        // released here before the base class detaches.
        serialSubscription.get()?.unsubscribe()
        super.detachView(view)
    }

    internal fun clearSearch() {
        // An empty string resets the shared query, and the layer and query manager lose the old
        // results.
        sharedSearchState.currentQuery.onNext("")
        searchLayer.clear()
        searchQueryManager.reset()
    }

    internal fun onSuggestSelected(item: SuggestResult) {
        view.searchInput.input.clearFocus()
        // The suggestion's title text becomes the search text, while its searchText becomes the
        // display text.
        val uri = item.title.text
        val displayText = item.searchText
        // Transit suggestions search only the TRANSIT type; all others use the feature-dependent
        // default types.
        val options = if (item.type == SuggestItem.Type.TRANSIT) {
            SearchOptions().apply { searchTypes = SearchType.TRANSIT.value }
        } else {
            createSearchOptions()
        }
        when (item.action) {
            SuggestItem.Action.SEARCH -> {
                val searchPayload = SearchPayload(displayText, SearchSource.SUGGEST, item.type)
                search(SearchRequest(uri, displayText, searchPayload), options)
            }
            // If the suggestion equals the input, ignoring case and surrounding spaces, it
            // searches at once; otherwise it only replaces the input text. Example: title "Lenina
            // " with input "lenina" searches, with input "len" the input becomes "Lenina ".
            SuggestItem.Action.SUBSTITUTE -> {
                val searchInputText = view.searchInput.text
                if (uri.trim().equals(other = searchInputText.trim(), ignoreCase = true)) {
                    val searchPayload = SearchPayload(displayText, SearchSource.SUGGEST, item.type)
                    search(SearchRequest(uri, displayText, searchPayload), options)
                } else {
                    view.searchInput.setText(uri)
                }
            }
        }
    }

    private fun search(searchRequest: SearchRequest, searchOptions: SearchOptions) {
        // The history entry is added with the current time in milliseconds as lastUsed; its result
        // is subscribed to without being waited for.
        dataSyncManager
                .getSharedData(SearchHistoryQuery.create())
                .add(SearchHistoryItem.builder()
                        .searchText(searchRequest.searchText)
                        .displayText(searchRequest.displayText)
                        .lastUsed(System.currentTimeMillis())
                        .build())
                .subscribe()

        awardService.trigger(SearchAwardEvent(searchRequest.searchText))

        val session = searchService.startSession(SearchService.Query(searchRequest.searchText, searchOptions)).also { searchSession = it }
        // The search area is the bounding box of the map's current visible region, which is also
        // passed on to the search list.
        val boundingBox = cameraController.map
                .run { Geometry.fromBoundingBox(Tools.getBounds(visibleRegion)) }

        // Only the first page is fetched; retryWhen resubscribes whenever the signal from
        // connectedOrWithDelay emits for an error.
        serialSubscription.set(session.fetchResults(boundingBox, null).firstPage()
                .retryWhen { errors -> connectedOrWithDelay(errors) }
                .subscribe { response ->
                    analyticsSender.sendSearchResult(searchRequest, response)
                    // The geometry was built by fromBoundingBox, so its boundingBox is expected to
                    // be set for the !! here.
                    val searchListArgs = SearchListArgs(searchRequest.searchText,
                            searchRequest.displayText,
                            boundingBox.boundingBox!!)
                    val children = response.collection.children
                    // One transit child is enough to take the transport branch. Example: a single
                    // transit child opens that vehicle directly, three children are shown as
                    // nearby vehicles and pushed to vehicleUpdatesSubject. With no children, any
                    // is false and size is 0, so the search list opens.
                    val transport = children.any { it.obj!!.isTransit() }
                    if (transport) {
                        if (children.size == 1) {
                            onVehicleSelected(children.first().obj!!.toVehicleInfo(resourceProvider))
                        } else {
                            children.map { it.obj!!.toVehicleInfo(resourceProvider) }
                                    .also { view.showNearbyVehicles(it) }
                                    .also { transportInteractor.vehicleUpdatesSubject.onNext(it) }
                        }
                    } else {
                        if (children.size == 1) {
                            val first = children.first().obj!!
                            // A single organization opens on the map, any other single object
                            // opens as a geo model, both with the current shared query text.
                            if (geoObjectTypeParser.isOrganization(first)) {
                                navigator.openMapFor(GeoModel(first), sharedSearchState.currentQueryText())
                            } else {
                                navigator.openGeoModel(GeoModel(first), sharedSearchState.currentQueryText())
                            }
                        } else {
                            navigator.openSearchList(searchListArgs)
                        }
                    }
                })
    }

    /**
     * Puts the stored display text into the input, then repeats the search with HISTORY as the
     * source, DEFAULT mode and the default options.
     */
    internal fun onHistorySelected(historyItem: SearchHistoryItem) {
        val displayText = historyItem.displayText
        val searchText = historyItem.searchText
        view.searchInput.input.clearFocus()
        view.searchInput.setText(displayText)

        SearchPayload(searchText, SearchSource.HISTORY, SearchMode.DEFAULT)
                .let { search(SearchRequest(displayText, searchText, it), createSearchOptions()) }
    }

    /**
     * Clears the query manager and the search layer before opening the vehicle, so the old search
     * results do not stay on the map.
     */
    internal fun onVehicleSelected(searchInfo: SearchVehicleInfo) {
        searchQueryManager.reset()
        searchLayer.clear()

        navigator.openTransport(searchInfo.transportModel)
    }

    /**
     * Searches from outside the suggest list use the default, feature-dependent search types.
     */
    internal fun handleSearchRequest(request: SearchRequest) = search(request, createSearchOptions())

    internal fun onBackClicked() {
        analyticsSender.sendSearchScreenClosed()
        yMapsBannerUseCase.onBannerTapped()
        navigator.closeScreen()
    }

    internal fun onBannerDismissed() {
        analyticsSender.sendSearchScreenHidden()
        yMapsBannerUseCase.onBannerClosed()
        view.hideKeyboard()
    }

    internal fun onMapOpened() {
        followYMapsAnalytics.trackGotoMaps(GenaAppAnalytics.BustomapsCardCard.SEARCH)
        navigator.openMap()
    }

    /**
     * Searches the current input text, used as both the search and the display text, in VEHICLE
     * mode limited to the chosen type.
     */
    internal fun onVehicleTypeSelected(type: String) {
        val searchInput = view.searchInput
        searchInput.input.clearFocus()

        val searchInputText = searchInput.text

        SearchPayload(searchInputText, SearchSource.SUGGEST, SearchMode.VEHICLE, type)
                .let { search(SearchRequest(searchInputText, searchInputText, it), createSearchOptions()) }
    }

    internal fun onVehicleFavoriteToggled(vehicleInfo: SearchVehicleInfo) {
        // The check reads the state before the toggle, so the vehicle type is shown only when the
        // vehicle is about to become a favorite.
        if (!vehicleInfo.transportModel.isFavorite) {
            view.showVehicleType(vehicleInfo.transportModel.type)
        }

        transportInteractor.addOrRemoveFavorite(vehicleInfo.transportModel)
    }

    /**
     * Example: with ORGANIZATION_SEARCH enabled the types are GEO or TRANSIT or BIZ; without it
     * only GEO or TRANSIT.
     */
    private fun createSearchOptions(): SearchOptions {
        return SearchOptions().apply {
            val searchTypesFlag = SearchType.GEO.value or SearchType.TRANSIT.value
            searchTypes = if (featureManager.isFeatureEnabled(Feature.ORGANIZATION_SEARCH)) {
                searchTypesFlag or SearchType.BIZ.value
            } else {
                searchTypesFlag
            }
        }
    }

    // Maps each search error to the signal that decides when the search is retried.
    private fun connectedOrWithDelay(errors: Observable<out Throwable>): Observable<*> =
            errors.switchMap(SearchSuggestPresenterConnectedOrWithDelayClosure(this))
}
