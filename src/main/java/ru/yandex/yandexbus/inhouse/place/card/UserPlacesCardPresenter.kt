/*
 * Drives the map card for a saved user place. On start it centres the map on the place, selects
 * its marker, loads routes to it and renders a view state built from the distance to the place and
 * the route state. Route results go into routeStates, which is combined with the distance stream
 * into viewStates, and every viewStates value is rendered. View actions open route setup, reload
 * routes through a refresh subject, or open the place in maps. All subscriptions end when the view
 * stops, and clearing them also drops the marker selection.
 */
package ru.yandex.yandexbus.inhouse.place.card

import android.os.Bundle
import android.os.Handler
import ru.yandex.yandexbus.inhouse.common.cards.CardState
import ru.yandex.yandexbus.inhouse.common.layer.addItem
import ru.yandex.yandexbus.inhouse.common.layer.clearSelection
import ru.yandex.yandexbus.inhouse.common.layer.setSelected
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.extensions.combineLatest
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.UserLocationController
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.place.PlaceLayer
import ru.yandex.yandexbus.inhouse.place.common.MapPlaceContract
import ru.yandex.yandexbus.inhouse.place.common.MapPlaceInteractor
import ru.yandex.yandexbus.inhouse.place.common.MapPlaceNavigator
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository
import ru.yandex.yandexbus.inhouse.search.SharedSearchState
import ru.yandex.yandexbus.inhouse.ui.main.common.PlaceDelegateHelper
import ru.yandex.yandexbus.inhouse.utils.ResourceProvider
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.ymaps.FollowYMapsAnalytics
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import timber.log.Timber

class UserPlacesCardPresenter constructor(
        private val place: Place,
        private val placeLayer: PlaceLayer,
        private val savedPlaceRepository: SavedPlaceRepository,
        private val navigator: MapPlaceNavigator,
        private val interactor: MapPlaceInteractor,
        private val analyticsSender: UserPlacesCardAnalyticsSender,
        private val mapProxy: MapProxy,
        private val resourceProvider: ResourceProvider,
        private val followYMapsAnalytics: FollowYMapsAnalytics,
        sharedSearchState: SharedSearchState
        ) : BaseMvpPresenter<MapPlaceContract.View>() {

    /**
     * Starts as Loading so a view state can be built before the first route result arrives. As a
     * BehaviorSubject it replays the latest route state to each new combineLatest subscription.
     */
    private val routeStates: BehaviorSubject<MapPlaceContract.RoutesViewState> =
            BehaviorSubject.create(MapPlaceContract.RoutesViewState.Loading)

    /**
     * Has no initial value, so nothing is rendered until both the distance and the route state
     * have emitted.
     */
    private val viewStates: BehaviorSubject<MapPlaceContract.MapPlaceViewState> = BehaviorSubject.create()

    // Card shown event is sent only once and not after the state was restored
    private var analyticsPending: Boolean = true

    init {
        // Puts the place's display name into the shared search query as soon as the presenter is
        // built.
        sharedSearchState.currentQuery.onNext(resourceProvider.getString(PlaceDelegateHelper.getPlaceNameRes(place)))
    }

    override fun markRestored() {
        super.markRestored()
        // The shown event is logged on the first markRestored call only if restoreState has not
        // already cleared the flag. The flag is then cleared, so later calls never log again.
        if (analyticsPending) {
            analyticsSender.logCardShownPlace()
        }
        analyticsPending = false
    }

    override fun onViewStart() {
        super.onViewStart()
        UserLocationController.stopFollowing(mapProxy.userLocationController)
        mapProxy.cameraController.moveToPoint(place.position, null)
        // The marker is added only when the layer has no metadata for this place, so repeated
        // starts do not add it twice.
        if (placeLayer.getMetadata(place) == null) placeLayer.addItem(PlaceLayer.createMetadata(place, true))
        placeLayer.setSelected(place)

        val routeRefreshSignals = PublishSubject.create<Unit>()

        // Completes after one match. It fires when the repository list no longer holds a place
        // equal to this one for the same type. If the entry was removed, find returns null, which
        // also differs from place.
        val placeChangedSubscription = savedPlaceRepository.places
                .filter { place != it.find { it.type == place.type } }
                .first()
                .subscribe({
                    attachedView.clear()
                    // Go back on a later main loop pass
                    Handler().post { navigator.close() }
                }, { Timber.d(it) })

        // startWith(Unit) triggers the first load at once, and each later refresh signal starts a
        // new resolve. Errors become the Error state inside flatMapSingle, so the outer stream
        // survives and later refreshes still work.
        val routesSubscription = routeRefreshSignals.startWith(Unit)
                .flatMapSingle {
                    interactor.resolveRoutes(place.position)
                            .map<MapPlaceContract.RoutesViewState> { MapPlaceContract.RoutesViewState.Data(it.third, it.third.nonBikeRoutes.firstOrNull(), it.first, it.second) }
                            .onErrorReturn { error ->
                                Timber.v(error, "Error while fetching routes")
                                MapPlaceContract.RoutesViewState.Error
                            }
                }
                .subscribe { routeStates.onNext(it) }

        // Rebuilds the view state whenever the distance or the route state changes. A missing
        // short address becomes an empty string.
        val viewStatesSubscription = combineLatest(interactor.distanceTo(place.position), routeStates)
                .subscribe { (first, second) ->
                    viewStates.onNext(MapPlaceContract.MapPlaceViewState(
                            resourceProvider.getString(PlaceDelegateHelper.getPlaceNameRes(place)),
                            place.shortAddressLine ?: "",
                            place.building,
                            first,
                            second
                    ))
                }


        val showSubscription = viewStates.subscribe {
            attachedView.render(it)
        }

        val actionsSubscription = attachedView.actions.subscribe {
            when (it) {
                is MapPlaceContract.Action.OpenRoutes -> {
                    // requireNotNull throws if the routes carry no selected route, which happens
                    // when the Data state was built with no non-bike route.
                    analyticsSender.logShowRoute(requireNotNull(it.routes.selectedRoute))
                    navigator.openRouteSetup(it.routes.from, it.routes.to, it.routes.routeVariants)
                }

                is MapPlaceContract.Action.RefreshRoutes -> {
                    // Loading is pushed before the signal so the card shows progress until the new
                    // result replaces it.
                    routeStates.onNext(MapPlaceContract.RoutesViewState.Loading)
                    routeRefreshSignals.onNext(Unit)
                }
                is MapPlaceContract.Action.FollowInMap -> GenaAppAnalytics.BustomapsCardCard.ADDRESS.let {
                    followYMapsAnalytics.trackGotoMaps(it)
                    navigator.openInMaps(place.position, mapProxy.cameraController.zoom.toInt())
                }
            }
        }

        // Hiding the card closes it.
        val cardStatesSubscription = attachedView.stateChanges
                .filter { it.second == CardState.HIDDEN }
                .subscribe { navigator.close() }

        addToStopSubscriptions(
                placeChangedSubscription,
                routesSubscription,
                viewStatesSubscription,
                showSubscription,
                actionsSubscription,
                cardStatesSubscription
        )
        followYMapsAnalytics.trackAppear(GenaAppAnalytics.BustomapsCardCard.ADDRESS)
    }

    override fun clearStopSubscriptions() {
        super.clearStopSubscriptions()
        // Dropping the selection together with the subscriptions means a stopped card leaves no
        // marker selected. onViewStart selects the marker again.
        placeLayer.clearSelection()
    }

    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)
        // A presenter restored from saved state never logs the card shown event.
        analyticsPending = false
    }
}
