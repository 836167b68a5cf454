/*
 * Wires the map's camera control buttons to Rx click streams and keeps the compass in step with
 * camera movement. The layout is bound once in the constructor, and the click streams are built
 * there and shared. A presenter calls the setters to change visibility, alpha, enabled state and
 * layout. The presenter also forwards each camera change to moveCamera. moveCamera rotates the
 * CompassButton and re-arms its delayed hide check, and the compass reports its show and hide
 * transitions through cameraMoves.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.camera

import android.view.View
import android.widget.FrameLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding.view.RxView
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateSource
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.ui.main.map.MapControlButton
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import rx.Observable

class CameraControlsView private constructor(private val rootView: View) : CameraControlsContract.View {

    @BindView(R.id.map_navigation_buttons)
    lateinit var navigationButtons: View

    @BindView(R.id.map_navigation_zoom_in)
    lateinit var zoomInButton: View

    @BindView(R.id.map_navigation_zoom_out)
    lateinit var zoomOutButton: View

    @BindView(R.id.map_my_location_button)
    lateinit var myLocationMapButton: MapControlButton

    @BindView(R.id.map_compass_button)
    lateinit var compass: CompassButton

    private val zoomEvents: Observable<ZoomEvent>

    private val locationClicks: Observable<Unit>

    private val compassClicks: Observable<Unit>

    private var zoomLocationParams: ZoomLocationGroupParams

    init {
        // The binding has to run first, because every later line of the init reads lateinit views,
        // and reading one before it is bound throws.
        ButterKnife.bind(this, rootView)
        // The compass starts hidden and is only revealed by moveCamera once the map is turned away
        // from north.
        compass.setVisible(false)
        // share() lets several subscribers use one upstream subscription to the button clicks
        // instead of each registering its own.
        zoomEvents = Observable.merge(
            RxView.clicks(zoomInButton).map { ZoomEvent.ZOOM_IN },
            RxView.clicks(zoomOutButton).map { ZoomEvent.ZOOM_OUT }
        ).share()
        locationClicks = RxView.clicks(myLocationMapButton).map { Unit }.share()
        compassClicks = RxView.clicks(compass).map { Unit }.share()
        // This stays DEFAULT until setZoomLocationGroupParams replaces it.
        zoomLocationParams = ZoomLocationGroupParams.DEFAULT
    }

    override fun cameraMoves(): Observable<Pair<Boolean, CameraUpdateSource?>> {
        return compass.stateChanges
    }

    override fun zoomEvents(): Observable<ZoomEvent> {
        return zoomEvents
    }

    override fun zoomInClicks(): Observable<Unit> {
        return locationClicks
    }

    override fun zoomOutClicks(): Observable<Unit> {
        return compassClicks
    }

    override fun setControlsEnabled(visible: Boolean) {
        zoomInButton.setVisible(visible)
        zoomOutButton.setVisible(visible)
    }

    override fun setZoomInEnabled(visible: Boolean) {
        navigationButtons.setVisible(visible)
    }

    override fun setZoomOutEnabled(visible: Boolean) {
        compass.setVisibleAnimated(visible)
    }

    override fun setZoom(zoom: Float) {
        navigationButtons.setAlpha(zoom)
    }

    override fun setAlpha(alpha: Float) {
        compass.setAlphaValue(alpha)
    }

    override fun setZoomLocationGroupParams(zoomLocationParams: ZoomLocationGroupParams) {
        val params = navigationButtons.layoutParams as FrameLayout.LayoutParams
        params.gravity = zoomLocationParams.zoomLevel
        // A null topMarginRes gives a top margin of 0; otherwise the dimension resource is
        // converted to pixels.
        val margin =
            zoomLocationParams.topMarginRes?.let { rootView.resources.getDimensionPixelSize(it) } ?: 0
        params.setMargins(0, margin, 0, 0)
        // The params are assigned back so the view is laid out again with the new gravity and
        // margin.
        navigationButtons.layoutParams = params
        this.zoomLocationParams = zoomLocationParams
    }

    // Rotates the compass with the map and hides it shortly after the camera stops pointing north
    override fun moveCamera(cameraPosition: CameraPosition, cameraUpdateSource: CameraUpdateSource) {
        val compassController = compass.compassController
        // Changes of 1 degree or less are ignored; for example, moving from 10.0 to 10.8 does
        // nothing.
        if (Math.abs(compass.azimuth - cameraPosition.azimuth) > 1f) {
            // Only the source of the first qualifying move is kept; hideCompass clears it, so the
            // next rotation records a fresh one.
            if (compass.cameraUpdateSource == null) {
                compass.cameraUpdateSource = cameraUpdateSource
            }
            // The view turns opposite to the camera. For example, a camera azimuth of 90 gives a
            // compass rotation of 270.
            val mapViewOrientation = 360f - cameraPosition.azimuth
            // An orientation within 1 degree of north, such as 359.5, leaves the compass hidden
            // and unrotated.
            if (!CompassButton.isNorthAzimuth(mapViewOrientation)) {
                compass.showCompass()
                compass.rotation = mapViewOrientation
            }
            // Each qualifying move cancels anything pending on the handler and posts the check
            // again, so the hide check runs only after 200 ms without such a move.
            compassController.handler.removeCallbacksAndMessages(null)
            compassController.handler.postDelayed(compassController.onFinishMoveTask, 200)
            // This stores the camera azimuth itself, not the orientation, and the delayed task
            // tests this stored value.
            compass.azimuth = cameraPosition.azimuth
        }
    }

    override fun setZoomState(zoomState: CameraControlsContract.View.ZoomState) {
        // Identity comparison works here because the ZoomState values are compared against the
        // same constant objects; each button is enabled unless its own limit is reached.
        zoomInButton.setEnabled(zoomState !== CameraControlsContract.View.ZoomState.MAX_REACHED)
        zoomOutButton.setEnabled(zoomState !== CameraControlsContract.View.ZoomState.MIN_REACHED)
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        // Level 1 is used when enabled and 0 otherwise.
        myLocationMapButton.setForegroundImageLevel(if (enabled) 1 else 0)
    }

    companion object {
        /**
         * This returns null when the root lacks the navigation buttons or the compass, so callers
         * can skip the controls for such layouts.
         */
        fun create(root: View): CameraControlsView? {
            if (root.findViewById<View>(R.id.map_navigation_buttons) == null ||
                root.findViewById<View>(R.id.map_compass_button) == null
            ) {
                return null
            }
            return CameraControlsView(root)
        }
    }
}
