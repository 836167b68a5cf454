/*
 * Shows the place card for one search result and drives the map around it. When the view starts,
 * it makes sure the result has a selected placemark on the search layer, moves the camera to the
 * place, and starts an Rx chain. That chain resolves routes to the place and combines them with
 * the distance into view states, which the attached view renders. The view's actions can open
 * route setup, refresh routes or open the place in maps, and hiding the card closes it. The
 * show-card analytics event is logged only on the first markRestored, and never after
 * restoreState.
 */
package ru.yandex.yandexbus.inhouse.search.card

import android.os.Bundle

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.search.Address
import com.yandex.mapkit.search.BusinessObjectMetadata
import com.yandex.mapkit.search.ToponymObjectMetadata

import ru.yandex.yandexbus.inhouse.common.cards.CardState
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata
import ru.yandex.yandexbus.inhouse.common.layer.addPlacemark
import ru.yandex.yandexbus.inhouse.common.layer.clearSelection
import ru.yandex.yandexbus.inhouse.common.layer.removePlacemark
import ru.yandex.yandexbus.inhouse.common.layer.selectPlacemark
import ru.yandex.yandexbus.inhouse.extensions.combineLatest
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.UserLocationController
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.place.common.MapPlaceContract
import ru.yandex.yandexbus.inhouse.place.common.MapPlaceInteractor
import ru.yandex.yandexbus.inhouse.place.common.MapPlaceNavigator
import ru.yandex.yandexbus.inhouse.search.SharedSearchState
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.geoobject.getGeoProduct
import ru.yandex.yandexbus.inhouse.utils.geoobject.hasVerifiedOwner
import ru.yandex.yandexbus.inhouse.utils.geoobject.isToponym
import ru.yandex.yandexbus.inhouse.utils.geoobject.category
import ru.yandex.yandexbus.inhouse.utils.geoobject.uri
import ru.yandex.yandexbus.inhouse.utils.geoobject.logId
import ru.yandex.yandexbus.inhouse.utils.map.CameraController

import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

import timber.log.Timber

/**
 * searchQueryText is republished to the shared search state on each attach; the other dependencies
 * are used by onViewStart and its action handlers.
 */
class SearchResultPlaceCardPresenter(
        private val geoModel: GeoModel,
        private val interactor: MapPlaceInteractor,
        private val searchLayer: SearchLayer,
        private val searchQueryText: String,
        private val navigator: MapPlaceNavigator,
        private val analyticsSender: SearchResultPlaceCardAnalyticsSender,
        private val mapProxy: MapProxy,
        private val cameraController: CameraController,
        private val sharedSearchState: SharedSearchState
) : BaseMvpPresenter<MapPlaceContract.View>() {

    /**
     * Set only when this presenter added the placemark itself; it stays null when the layer
     * already had one, so clearStopSubscriptions removes only a placemark this presenter created.
     */
    private var placemarkMetadata: PlacemarkLayerObjectMetadata<GeoModel>? = null

    /**
     * Starts true and is cleared by the first markRestored or by restoreState, so the show-card
     * event is logged at most once per presenter instance.
     */
    private var shouldSendAnalytics = true

    /**
     * Seeded with Loading so the combineLatest in onViewStart can emit before any route resolves;
     * as a field it keeps the last route state across stop and start.
     */
    private val routeStates: BehaviorSubject<MapPlaceContract.RoutesViewState> =
            BehaviorSubject.create(MapPlaceContract.RoutesViewState.Loading)

    /**
     * A subscriber added on a later onViewStart receives the last emitted state at once.
     */
    private val viewStates: BehaviorSubject<MapPlaceContract.MapPlaceViewState> = BehaviorSubject.create()

    override fun attachView(view: MapPlaceContract.View) {
        super.attachView(view)
        // Keeps the shared search state holding the query that produced this result each time the
        // view attaches.
        sharedSearchState.currentQuery.onNext(searchQueryText)
    }

    override fun markRestored() {
        super.markRestored()
        if (shouldSendAnalytics) {
            with (analyticsSender) {
                // cardOpenSource and searchListPosition are read from analyticsSender through the
                // with block.
                val action = when (cardOpenSource) {
                    is CardOpenSource.Auto -> GenaAppAnalytics.SearchShowPlaceCardAction.AUTO
                    is CardOpenSource.SearchList -> GenaAppAnalytics.SearchShowPlaceCardAction.LIST
                    is CardOpenSource.Map -> GenaAppAnalytics.SearchShowPlaceCardAction.MAP
                }

                // Each source maps to one analytics constant; for example POI_ROUTE_SCREEN is
                // reported as ROUTE.
                val source = when (cardOpenSource.getSource()) {
                    CardOpenSource.Source.SEARCH -> GenaAppAnalytics.SearchShowPlaceCardSource.SEARCH
                    CardOpenSource.Source.POI -> GenaAppAnalytics.SearchShowPlaceCardSource.POI
                    CardOpenSource.Source.POI_ROUTE_SCREEN -> GenaAppAnalytics.SearchShowPlaceCardSource.ROUTE
                }

                val geoProduct = geoModel.geoObject.getGeoProduct()

                // Promo is checked first, so a geo product with both a promo and a text ad is
                // reported as DISCOUNT; without a geo product the ad type is null.
                val adType = when {
                    geoProduct?.promo != null -> GenaAppAnalytics.SearchShowPlaceCardAdType.DISCOUNT
                    geoProduct?.textAdvertisement != null -> GenaAppAnalytics.SearchShowPlaceCardAdType.ADVERTISEMENT
                    else -> null
                }

                // Any geo product yields PRIORITY even for a verified owner, so VERIFIED is
                // reported only for objects without a geo product.
                val badgeType = when {
                    geoProduct != null -> GenaAppAnalytics.SearchShowPlaceCardBadgeType.PRIORITY
                    geoModel.geoObject.hasVerifiedOwner() -> GenaAppAnalytics.SearchShowPlaceCardBadgeType.VERIFIED
                    else -> null
                }

                GenaAppAnalytics.logSearchShowPlaceCard(
                        geoModel.geoObject.isToponym(),
                        geoModel.geoObject.category(),
                        geoModel.geoObject.name,
                        geoModel.geoObject.uri(),
                        this@SearchResultPlaceCardPresenter.geoModel.reqId,
                        searchListPosition,
                        action,
                        source,
                        geoProduct != null,
                        adType,
                        badgeType,
                        geoModel.geoObject.logId())
            }
        }
        // Runs whether or not the event was logged.
        shouldSendAnalytics = false
    }

    override fun onViewStart() {
        super.onViewStart()

        // Created anew on each start; RefreshRoutes actions emit into it to request routes again.
        val routeRefreshSignals = PublishSubject.create<Unit>()

        // A placemark is added only when the layer has none for this model; selection happens
        // either way.
        if (searchLayer.getMetadata(geoModel) == null) {
            val metadata = SearchLayer.createMetadata(geoModel, true)
            placemarkMetadata = metadata
            searchLayer.addPlacemark(metadata)
        }
        searchLayer.selectPlacemark(geoModel)

        // startWith makes the first route request immediately, and flatMapSingle issues one more
        // request per refresh signal.
        val routeRefreshSubscription = routeRefreshSignals.startWith(Unit)
                .flatMapSingle {
                    interactor.resolveRoutes(geoModel.requirePosition())
                            .map { (start, finish, variants) ->
                                MapPlaceContract.RoutesViewState.Data(variants, variants.nonBikeRoutes.firstOrNull(), start, finish)
                                        as MapPlaceContract.RoutesViewState
                            }
                            .onErrorReturn {
                                Timber.v(it, "Error while fetching routes")
                                MapPlaceContract.RoutesViewState.Error
                            }
                }
                .subscribe { routeStates.onNext(it) }

        // Emits once both the distance and a route state exist, then again on every new value of
        // either.
        val viewStateSubscription = combineLatest(interactor.distanceTo(geoModel.requirePosition()), routeStates)
                .subscribe { (roadVertical, routeState) ->
                    val title = geoModel.name ?: ""
                    val subtitle = geoModel.address ?: ""
                    val isHouseAddress = isHouseAddress(geoModel)

                    viewStates.onNext(
                            MapPlaceContract.MapPlaceViewState(title, subtitle, isHouseAddress, roadVertical, routeState))
                }

        // Every view state, including the one replayed by the BehaviorSubject, is rendered on the
        // attached view.
        val showSubscription = viewStates.subscribe { attachedView.render(it) }

        val actionsSubscription = attachedView.actions
                .subscribe {
                    when (it) {
                        is MapPlaceContract.Action.OpenRoutes ->
                            with (analyticsSender) {
                                // Throws IllegalArgumentException when the action carries no
                                // selected route.
                                val selectedRoute = requireNotNull(it.routes.selectedRoute)
                                GenaAppAnalytics.logPlaceMakeRoute(
                                        geoModel.geoObject.isToponym(),
                                        geoModel.geoObject.category(),
                                        geoModel.geoObject.name,
                                        geoModel.geoObject.uri(),
                                        GenaAppAnalytics.PlaceMakeRouteState.MINI,
                                        when (selectedRoute.routeType) {
                                            RouteType.MASSTRANSIT -> GenaAppAnalytics.PlaceMakeRouteRouteType.TRANSIT
                                            RouteType.PEDESTRIAN -> GenaAppAnalytics.PlaceMakeRouteRouteType.PEDESTRIAN
                                            RouteType.TAXI -> GenaAppAnalytics.PlaceMakeRouteRouteType.TAXI
                                            // A bike route reaching this point throws, so neither
                                            // the analytics event nor the navigation happens.
                                            RouteType.BIKE -> throw IllegalStateException("${selectedRoute.routeType} is not supported")
                                        },
                                        geoModel.reqId,
                                        geoModel.geoObject.logId(),
                                        searchListPosition)

                                navigator.openRouteSetup(it.routes.from, it.routes.to, it.routes.routeVariants)
                            }
                        is MapPlaceContract.Action.RefreshRoutes -> {
                            // Loading is pushed before the refresh signal, so the view shows
                            // progress while the new request is pending.
                            routeStates.onNext(MapPlaceContract.RoutesViewState.Loading)
                            routeRefreshSignals.onNext(Unit)
                        }
                        is MapPlaceContract.Action.FollowInMap -> {
                            // Nothing happens when the place has no position; the zoom is
                            // truncated, so 15.7 becomes 15.
                            geoModel.position?.let {
                                navigator.openInMaps(it, mapProxy.cameraController.zoom.toInt())
                            }
                        }
                    }
                }

        // Each state change is a pair whose second element is checked; only a transition to HIDDEN
        // closes the card.
        val cardStatesSubscription = attachedView.stateChanges.filter { it.second == CardState.HIDDEN }
                .subscribe { navigator.close() }

        // All five subscriptions are released together when the view stops.
        addToStopSubscriptions(routeRefreshSubscription, viewStateSubscription, showSubscription,
                actionsSubscription, cardStatesSubscription)

        // Stops following the user's location, which lets the camera move to the place.
        UserLocationController.stopFollowing(mapProxy.userLocationController)
        cameraController.moveTo(geoModel.requirePosition(), null)
    }

    override fun clearStopSubscriptions() {
        // Clears the selection first, then removes only the placemark this presenter added and
        // forgets it, so the next onViewStart checks again whether a placemark exists.
        searchLayer.clearSelection()
        placemarkMetadata?.let {
            searchLayer.removePlacemark(it)
        }
        placemarkMetadata = null

        super.clearStopSubscriptions()
    }

    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)

        // A presenter restored from saved state does not log the show-card event again, even on
        // its first markRestored.
        shouldSendAnalytics = false
    }

    public companion object {
        /**
         * True when the object carries toponym metadata.
         */
        private fun hasToponymMetadata(geoObject: GeoObject) =
                geoObject.metadataContainer.getItem(ToponymObjectMetadata::class.java) != null

        /**
         * Returns true only for toponym objects whose address ends in a component with the HOUSE
         * kind. For example, a last component with kinds [STREET] gives false, and an object
         * without toponym metadata always gives false.
         */
        fun isHouseAddress(model: GeoModel): Boolean {
            if (hasToponymMetadata(model.geoObject)) {
                val kinds = if (hasToponymMetadata(model.geoObject)) {
                    model.geoObject.metadataContainer.getItem(ToponymObjectMetadata::class.java)?.address
                } else {
                    model.geoObject.metadataContainer.getItem(BusinessObjectMetadata::class.java)?.address
                }?.components?.lastOrNull()?.kinds
                // kinds is null when the metadata, the address or its component list is missing,
                // or when the list is empty, and the result is then false.
                return kinds != null && kinds.any { it == Address.Component.Kind.HOUSE }
            }
            return false
        }
    }
}
