/*
 * Drives a card for one saved place: on attach it centres the map on the place, selects its
 * placemark and shows place details. The details first carry only a straight-line distance and are
 * then replaced by routing results from the current location. A watch on the saved-place
 * repository hides the card and navigates back once the stored copy of this place differs or
 * disappears. Button clicks from the view arrive as PlaceInfo values and become navigation to
 * either the primary route or the route list. The selection made in attachView is cleared in
 * detachView, so the two calls must come in pairs.
 */
package ru.yandex.yandexbus.inhouse.place.card

import android.os.Handler
import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.common.layer.addItem
import ru.yandex.yandexbus.inhouse.common.layer.clearSelection
import ru.yandex.yandexbus.inhouse.common.layer.setSelected
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.extensions.mapkit.distance
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.UserLocationController
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.model.route.RoutePointResolver
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.place.PlaceInfo
import ru.yandex.yandexbus.inhouse.place.PlaceLayer
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.RouteResolveUseCase
import ru.yandex.yandexbus.inhouse.search.SharedSearchState
import ru.yandex.yandexbus.inhouse.search.list.ResourceProvider
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.ui.main.common.PlaceDelegateHelper
import ru.yandex.yandexbus.inhouse.utils.analytics.AdAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PlaceCardPresenter(
        private val place: Place,
        private val placeLayer: PlaceLayer,
        private val savedPlaceRepository: SavedPlaceRepository,
        private val navigator: PlaceCardContract.Navigator,
        private val locationService: LocationService,
        private val routeResolveUseCase: RouteResolveUseCase,
        private val routePointResolver: RoutePointResolver,
        private val mapProxy: MapProxy,
        sharedSearchState: SharedSearchState,
        resourceProvider: ResourceProvider)
: AbsBasePresenter<PlaceCardContract.View>(), PlaceCardContract.Presenter {

    init {
        // Publishes the place's display name as the current query of the shared search state.
        sharedSearchState.currentQuery.onNext(resourceProvider.getString(PlaceDelegateHelper.getPlaceNameRes(place)))
    }

    override fun attachView(view: PlaceCardContract.View) {
        super.attachView(view)

        // Following is stopped first so the camera move below is not pulled back to the user's
        // position.
        UserLocationController.stopFollowing(mapProxy.userLocationController)
        mapProxy.cameraController.moveToPoint(place.position, null)

        val placemarkLayer = placeLayer
        // A placemark is added only when the layer has none for this place, so re-attaching does
        // not add a duplicate before selecting it.
        if (placemarkLayer.getMetadata(place) == null) {
            placemarkLayer.addItem(PlaceLayer.createMetadata(place, true))
        }
        placeLayer.setSelected(place)

        // Emits when the saved copy of this place was changed or removed
        val placeUpdateSubscription = savedPlaceRepository.places
                .filter { places -> places.find({ it.id == place.id }) != place }
                .distinctUntilChanged()
                .subscribe(
                        {
                            view.showError()
                            // Posting defers navigation to a later pass of this thread's message
                            // loop, so it does not run inside the subscription callback; Handler()
                            // needs a Looper on the current thread.
                            Handler().post { navigator.navigateBack() }
                        },
                        Timber::e)

        // Each result triple holds the resolved start point, the destination and the route
        // variants; distance is measured from the resolved start, and the first route in the
        // variants becomes the primary one.
        val placeInfoRequest = routeResolveUseCase.routeVariantsFromCurrentLocationWithAddresses(place.position)
                .toObservable()
                .map { PlaceInfo(place, it.first, it.second, distanceTo(it.first.point), it.third, it.third.routes.first()) }

        val currentLocation = locationService.location
        // Null when no location is known yet, in which case the first card shows no distance.
        val distance = currentLocation?.position?.let { distanceTo(it) }

        // startWith emits a partial PlaceInfo at once, with just the place and the distance as
        // limit, so the card is filled before routing finishes and is then redrawn with the routed
        // result.
        val placeInfoSubscription = placeInfoRequest
                .startWith(PlaceInfo(place, limit = distance))
                .subscribe(
                        { view.showPlaceInfo(it) },
                        { Timber.e(it) })

        addSubscription(
                placeUpdateSubscription,
                placeInfoSubscription,
                view.observePlaceInfo().subscribe {
                    AdAnalytics.logPrimaryRouteClick(place)
                    startRoute(it)
                },
                view.observeRouteRequests().subscribe {
                    AdAnalytics.logAllRoutesClick(place)
                    selectRoute(it)
                })
    }

    override fun detachView(view: PlaceCardContract.View) {
        super.detachView(view)

        // Pairs with the selection made in attachView.
        placeLayer.clearSelection()
    }

    private fun distanceTo(point: Point) = point.distance(place.position)

    private fun startRoute(placeInfo: PlaceInfo) {
        // Throws IllegalArgumentException when no route is attached, as in the initial partial
        // PlaceInfo.
        val route = requireNotNull(placeInfo.routeModel)
        // Uses the route's estimated departure time, or the current time when there is no
        // estimate.
        val dep = route.departureEstimation?.utcMillis ?: System.currentTimeMillis()
        val limits = TimeLimitation.departureAt(dep, false)
        AdAnalytics.logStartRouting(route, GenaAppAnalytics.RouteStartRoutingSource.SEARCH)
        navigator.navigateToRouteWithLimits(placeInfo.from!!, placeInfo.to!!, placeInfo.routeVariants, route, limits)
    }

    /**
     * When either endpoint is unresolved or the variants have no blocks, this falls back to a
     * plain route request toward the place's own position and address, with no variants; from may
     * still be null there.
     */
    private fun selectRoute(placeInfo: PlaceInfo) {
        val from = placeInfo.from
        val to = placeInfo.to
        if (from == null || to == null || !placeInfo.routeVariants.hasBlocks) {
            navigator.navigateToRoute(from, RoutePoint(place.position, place.addressLine), null)
        } else {
            navigator.navigateToRoute(from, to, placeInfo.routeVariants)
        }
    }
}
