/*
 * Lets the user pick a map point by moving the camera. Each time camera movement finishes, the
 * center point is looked up through the search service and the resulting address is pushed to the
 * view. Confirm hands the last resolved model to the navigator. Address state flows through one
 * BehaviorSubject that both camera moves and search results feed. All view subscriptions are
 * created in onAttach and released on detach, which also restores the traffic layer hidden on
 * attach. Lifecycle calls are forwarded to the camera-controls presenter.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker

import com.yandex.mapkit.geometry.Point
import icepick.State
import java.util.concurrent.TimeUnit
import ru.yandex.yandexbus.inhouse.extensions.takeFirstNotNull
import ru.yandex.yandexbus.inhouse.map.MapController
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.MapWrapper
import ru.yandex.yandexbus.inhouse.map.Position
import ru.yandex.yandexbus.inhouse.map.UserLocationController
import ru.yandex.yandexbus.inhouse.map.events.MapTouchEvent
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.route.pointpicker.SelectMapPointContract.Navigator
import ru.yandex.yandexbus.inhouse.route.pointpicker.SelectMapPointContract.View
import ru.yandex.yandexbus.inhouse.service.BackNotificationService
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.search.SearchService
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.Subscriptions

class SelectMapPointPresenter(
        private val navigator: Navigator,
        private val cameraControlsPresenter: SelectMapPointCameraControlsPresenter,
        private val map: MapProxy,
        mapController: MapController,
        private val locationService: LocationService,
        private val searchService: SearchService,
        private val backNotificationService: BackNotificationService) : BaseMvpPresenter<View>() {

    private val mapWrapper: MapWrapper
    /**
     * Saved and restored with the presenter's state, so the traffic visibility captured before
     * this screen hid the layer survives recreation.
     */
    @State
    @JvmField
    var priorTrafficVisibility = false
    /**
     * Last successfully resolved point; null until a lookup succeeds and again after a failed one,
     * and while null, confirm clicks do nothing.
     */
    private var selectedModel: GeoModel? = null
    /**
     * Being a BehaviorSubject, it replays the latest loading state to whichever view subscribes
     * next.
     */
    private val resolvedPoint = BehaviorSubject.create<LoadingDataEvent<GeoModel>>()
    /**
     * Holds the in-flight lookup so the next camera stop can cancel it; starting empty makes the
     * first unsubscribe a no-op.
     */
    private var resolveSubscription: Subscription = Subscriptions.empty()

    init {
        mapWrapper = mapController.mapWrapper
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        cameraControlsPresenter.attachView(view.cameraControlsView)

        // The current visibility must be read before hiding traffic, otherwise the restore below
        // would reapply false.
        priorTrafficVisibility = mapWrapper.trafficLayer.isTrafficVisible
        mapWrapper.setTrafficVisible(false)
        val target = map.cameraPosition.target
        view.showPoint(target)

        // Centers on the first non-null location at zoom 13; the error handler is empty, so when
        // no location arrives within 2 seconds the camera simply stays where it is.
        val locationSubscription = locationService.observeLocations()
                .takeFirstNotNull()
                .timeout(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (_, position) ->
                    UserLocationController.stopFollowing(map.userLocationController)
                    map.moveCamera(Position(position, zoom = 13f))
                }, {})

        // Back presses route to the navigator, and the listener returns true.
        val backListenerSubscription = backNotificationService.addListener {
            navigator.goBack()
            true
        }

        // Restores the traffic layer once the view subscriptions are released
        val restoreTrafficSubscription = Subscriptions.create { mapWrapper.setTrafficVisible(priorTrafficVisibility) }
        addToViewSubscriptions(locationSubscription, backListenerSubscription, restoreTrafficSubscription)

        val confirmSubscription = view.confirmClicks
                .subscribe {
                    selectedModel?.let { navigator.returnPoint(it) }
                }

        val backSubscription = view.backClicks.subscribe { navigator.goBack() }

        // The address is resolved only after the camera has stopped moving
        val mapPointSubscription = map.cameraMoveSubject
                .doOnNext {
                    // Every camera event, including mid-drag ones, immediately marks the address
                    // as loading and moves the marker before the finished filter applies.
                    resolvedPoint.onNext(LOADING_EVENT)
                    view.showPoint(it.cameraPosition.target)
                }
                .filter { it.finished }
                .map { it.cameraPosition }
                .startWith(map.cameraPosition)
                .subscribe { resolvePoint(it.target) }

        val tapSubscription = map.touchSubject.subscribe { touch ->
            if (touch.type == MapTouchEvent.Type.TAP) {
                // The tap only moves the camera; the resulting camera events drive the address
                // lookup through the camera stream.
                UserLocationController.stopFollowing(map.userLocationController)
                map.moveCamera(Position(touch.point))
            }
        }

        addToViewSubscriptions(confirmSubscription, backSubscription, mapPointSubscription, tapSubscription)

        // The view receives only the model's name, while the loading state and error pass through
        // unchanged.
        val resolvedPointSubscription = resolvedPoint
                .map { LoadingDataEvent(it.state, it.data?.name, it.error) }
                .subscribe { view.showAddress(it) }
        addToViewSubscriptions(resolvedPointSubscription)

    }

    override fun markRestored() {
        super.markRestored()
        cameraControlsPresenter.markRestored()
    }

    override fun onStart() {
        super.onStart()
        cameraControlsPresenter.onStart()
    }

    override fun clearStopSubscriptions() {
        cameraControlsPresenter.clearStopSubscriptions()
        super.clearStopSubscriptions()
    }

    override fun detachView() {
        (view as View).hideProgress()
        cameraControlsPresenter.detachView()
        super.detachView()
    }

    override fun destroy() {
        cameraControlsPresenter.destroy()
        super.destroy()
    }

    /**
     * Cancels any previous lookup, takes the first search result at the point, and publishes
     * LOADED or ERROR, so selectedModel always reflects the most recent finished lookup.
     */
    private fun resolvePoint(point: Point) {
        resolveSubscription.unsubscribe()
        resolveSubscription = searchService.startSession(point).fetchResults(null, null).firstResult().toObservable()
                .map { geoObject ->
                    val model = GeoModel(geoObject)
                    // The position is overwritten with the queried point, so the returned model
                    // matches the camera target rather than the found object's own coordinates.
                    model.position = point
                    model
                }
                .doOnSubscribe { resolvedPoint.onNext(LOADING_EVENT) }
                .subscribe(
                        {
                            selectedModel = it
                            resolvedPoint.onNext(LoadingDataEvent(LoadingDataEvent.State.LOADED, it, null))
                        },
                        {
                            selectedModel = null
                            resolvedPoint.onNext(LoadingDataEvent(LoadingDataEvent.State.ERROR, null, it))
                        })
    }

    companion object {
        /**
         * Shared loading event without data or error, emitted on every camera event and every new
         * lookup.
         */
        private val LOADING_EVENT: LoadingDataEvent<GeoModel> = LoadingDataEvent(LoadingDataEvent.State.LOADING, null, null)
    }
}
