/*
 * Runs the map's camera controls: it turns the view's click and zoom streams into camera moves,
 * heading toggles and analytics events, and keeps the view's zoom state, visibility and layout in
 * step with the map and the current screen. Screen changes are subscribed in onAttach and tied to
 * the view's lifetime. Everything else is subscribed in onViewStart and passed to
 * addToStopSubscriptions. The locate button asks for location permission when no location is
 * known, then pans or toggles heading through the UserLocationController taken from mapProxy. Zoom
 * buttons change zoom by one level and mark a reached limit at once; finished camera moves
 * recompute the zoom state afterwards.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.camera

import java.util.EnumSet
import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.extensions.mapkit.distanceInMeters
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.UserLocationController
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.navigation.ScreenChange
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.isFullScreen
import rx.functions.Action0
import rx.functions.Action1

open class CameraControlsPresenter internal constructor(
    val mapProxy: MapProxy,
    val locationService: LocationService,
    private val settingsService: SettingsService,
    private val screenChangesNotifier: ScreenChangesNotifier,
    private val permissionHelper: PermissionHelper,
    private val analyticsSender: CameraControlsAnalyticsSender
) : BaseMvpPresenter<CameraControlsContract.View>() {

    /**
     * Read once in init, so a controller that mapProxy returns later is not picked up here.
     */
    protected var userLocationController: UserLocationController

    init {
        userLocationController = mapProxy.userLocationController
    }

    override fun onAttach(view: CameraControlsContract.View) {
        super.onAttach(view)
        // Keyed on the screen alone, so consecutive events for the same screen are dropped even if
        // their status differs; a START that follows another event for the same screen never
        // reaches onScreenChanged.
        val subscription = screenChangesNotifier.screenChanges
            .distinctUntilChanged { it.screen }
            .subscribe { screenChange -> onScreenChanged(screenChange) }
        addToViewSubscriptions(subscription)
    }

    override fun onViewStart() {
        super.onViewStart()

        val subscription = attachedView.zoomOutClicks().subscribe { aVoid -> handleCompassClicks() }

        val cameraMoveSubscription = attachedView.cameraMoves().subscribe { pair ->
            val cameraTrackingEnabled = pair.first
            // Moves without an update source are not logged.
            val updateSource = pair.second ?: return@subscribe
            analyticsSender.logMapChangeCompassEvent(cameraTrackingEnabled, updateSource)
        }

        val zoomClicksSubscription = attachedView.zoomEvents().subscribe { zoomEvent -> handleZoomEvent(zoomEvent) }

        val cameraPositionClicksSubscription = attachedView.zoomInClicks().subscribe { aVoid ->
            analyticsSender.onLocateUserClick()
            // The permission request runs alongside handleLocationClicks, which does not wait for
            // it; with no location yet, handleLocationClicks falls through to panToUserLocation.
            if (locationService.location == null) {
                requestLocationPermissions()
            }
            handleLocationClicks()
        }
        addToStopSubscriptions(subscription, cameraMoveSubscription, zoomClicksSubscription, cameraPositionClicksSubscription)

        val headingToggleSubscription = userLocationController.headingState.distinctUntilChanged().subscribe { headingEnabled -> attachedView.setMyLocationEnabled(headingEnabled) }

        val zoomSubscription = settingsService.mapSettings.transportState.observe().subscribe { setting -> attachedView.setControlsEnabled(setting === State.ON) }

        val cameraUpdateSubscription = mapProxy.cameraMoveSubject.subscribe { updateEvent -> attachedView.moveCamera(updateEvent.cameraPosition, updateEvent.cameraUpdateSource) }
        // Only finished moves update the state, and both bounds are inclusive. With a range of 3
        // to 19, zoom 19 gives MAX_REACHED, 3 gives MIN_REACHED and 12 gives NORMAL; this is also
        // what clears a limit state set by handleZoomEvent.
        val zoomReachedListener = mapProxy.cameraMoveSubject.filter{ it.finished }.map{ it.cameraPosition.zoom }.subscribe { zoom ->
            val range = mapProxy.zoomRange
            if (zoom <= range.start) {
                attachedView.setZoomState(CameraControlsContract.View.ZoomState.MIN_REACHED)
            } else if (zoom >= range.end) {
                attachedView.setZoomState(CameraControlsContract.View.ZoomState.MAX_REACHED)
            } else {
                attachedView.setZoomState(CameraControlsContract.View.ZoomState.NORMAL)
            }
        }
        addToStopSubscriptions(headingToggleSubscription, zoomSubscription, cameraUpdateSubscription, zoomReachedListener)
    }

    protected open fun releaseResources() {}

    protected open fun handleLocationClicks() {
        val loc = userLocationController.locationService.location
        val currentUserLocation = loc?.position

        // True when the camera is already centered on the user's location
        val currentBiggerZoomed = currentUserLocation != null && currentUserLocation.distanceInMeters(userLocationController.mapWrapper.cameraPosition.target) < 1

        // A click while centered within 1 m and not zoomed out toggles heading. Any other click
        // pans to the user.
        if (currentBiggerZoomed && !userLocationController.isZoomedOut()) {
            if (userLocationController.headingState.value) {
                userLocationController.disableHeading(true)
            } else {
                // Heading is switched on before the location is read again; if that read is null,
                // heading stays on without a pan.
                userLocationController.headingState.onNext(true)
                val location = userLocationController.locationService.location
                if (location != null) {
                    userLocationController.panToLocationWithHeading(location, MapProxy.PAN_ANIMATION)
                }
            }
        } else {
            userLocationController.panToUserLocation()
        }
    }

    private fun handleCompassClicks() {
        userLocationController.disableHeading(true)
    }

    /**
     * The new zoom is the current zoom plus or minus 1 and is not clamped to the range. For
     * example, 18.5 with a range end of 19 gives 19.5, which sets MAX_REACHED at once. The NORMAL
     * state is only restored later by the finished-move listener.
     */
    private fun handleZoomEvent(zoomEvent: ZoomEvent) {
        val currentCameraPos = mapProxy.cameraPosition
        val range = mapProxy.zoomRange
        when (zoomEvent) {
            ZoomEvent.ZOOM_IN -> {
                val newZoom = currentCameraPos.zoom + 1.0f
                mapProxy.moveCamera({ builder -> builder.withZoom(newZoom) }, MapProxy.animationShort)
                if (newZoom >= range.end) {
                    attachedView.setZoomState(CameraControlsContract.View.ZoomState.MAX_REACHED)
                }
                CameraControlsAnalyticsSender.onZoomInButtonClick(analyticsSender)
            }
            ZoomEvent.ZOOM_OUT -> {
                val zoomedOut = currentCameraPos.zoom - 1.0f
                mapProxy.moveCamera({ builder -> builder.withZoom(zoomedOut) }, MapProxy.animationShort)
                if (zoomedOut <= range.start) {
                    attachedView.setZoomState(CameraControlsContract.View.ZoomState.MIN_REACHED)
                }
                CameraControlsAnalyticsSender.onZoomOutButtonClick(analyticsSender)
            }
        }
    }

    private fun onScreenChanged(change: ScreenChange) {
        // Only START events change the controls; other statuses leave them as they are.
        if (change.statusChange == ScreenChange.StatusChange.START) {
            val enabled = !SCREENS_WITHOUT_CONTROLS.contains(change.screen)
            attachedView.setZoomInEnabled(enabled)
            attachedView.setZoomOutEnabled(enabled)
            if (enabled) {
                // Hidden controls get zoom and alpha 0, shown controls get 1.
                attachedView.setZoom(1f)
                attachedView.setAlpha(1f)
            } else {
                attachedView.setZoom(0f)
                attachedView.setAlpha(0f)
            }
            // Full-screen screens, route details and the search list use the card-opened layout
            // for the zoom/location group.
            val isCardOpened = isFullScreen(change.screen) || change.screen === Screen.ROUTE_DETAILS || change.screen === Screen.SEARCH_LIST
            attachedView.setZoomLocationGroupParams(if (isCardOpened)
                ZoomLocationGroupParams.CARD_OPENED
            else
                ZoomLocationGroupParams.DEFAULT)
        }
    }

    private fun requestLocationPermissions() {
        // When permission is already granted, nothing happens here.
        if (!permissionHelper.locationPermissionGranted()) {
            permissionHelper.requestLocationPermissions().subscribe(Action0 {
                // After permission is granted, the location service is stopped and started again;
                // an error only stops it.
                locationService.stop()
                locationService.start()
            }, Action1<Throwable> {
                locationService.stop()
            })
        }
    }

    companion object {
        // Screens on which the map controls are hidden
        private val SCREENS_WITHOUT_CONTROLS = EnumSet.of(Screen.MAP_CONTEXT_MENU, Screen.ADD_CHAT)
    }
}
