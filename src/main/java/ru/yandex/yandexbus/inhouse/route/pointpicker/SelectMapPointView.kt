/*
 * Runs the screen for picking a route or address point on the map. It binds the toolbar, address
 * text, progress bar and confirm button, hides the traffic, favorites and maps-forward map
 * controls, and exposes back and confirm clicks as shared observables. The toolbar title and pin
 * icon are chosen once in the constructor from the point type. A single placemark is created on
 * the first showPoint call and only moved after that. hideProgress disposes it, so the next
 * showPoint creates a new one. showAddress switches the address panel between its loading, loaded,
 * error and default looks.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar
import com.jakewharton.rxbinding.view.RxView
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.IconStyle

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator
import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent
import ru.yandex.yandexbus.inhouse.model.PointType
import ru.yandex.yandexbus.inhouse.utils.LocalisationUtils
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.utils.util.StrUtil
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsContract

import rx.Observable

class SelectMapPointView(
        view: View,
        pointType: PointType,
        private val mapObjectLayer: MapObjectLayer<PlacemarkExtras>,
        mapControlsLocator: MapControlsLocator

) : SelectMapPointContract.View {
    private val context: Context = view.context
    /**
     * Null until the first showPoint and again after hideProgress; when non-null, a pin is on the
     * map layer.
     */
    private var selectedPlacemark: Placemark<PlacemarkExtras>? = null
    private val iconManager: GlideIconManager = GlideIconManager(context)

    /**
     * Filled by ButterKnife.bind in init; reading these lateinit fields before binding throws.
     */
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.tapOnMapAddress) lateinit var tapOnMapAddress: TextView
    @BindView(R.id.searchProgressBar) lateinit var searchProgressBar: View
    @BindView(R.id.searchAddressFrameLayout) lateinit var searchAddressFrameLayout: FrameLayout
    @BindView(R.id.confirmButton) lateinit var confirmButton: View

    private val backClicks: Observable<Void>
    private val confirmClicks: Observable<Void>
    private val cameraControlsView: CameraControlsContract.View
    private val iconDesc: GlideIconDesc

    init {
        // Must run first, because the click observables and title set below read the bound views.
        ButterKnife.bind(this, view)

        // The cast assumes the locator's camera controls implement the contract view; if they
        // don't, construction throws ClassCastException.
        cameraControlsView = mapControlsLocator.cameraControls as CameraControlsContract.View
        mapControlsLocator.trafficControls.setJamsVisible(false)
        mapControlsLocator.favoritesControls.setVisible(false)
        mapControlsLocator.mapsForwardControls.setVisible(false)

        // share() lets several subscribers reuse one underlying click listener instead of each
        // subscription registering its own.
        backClicks = RxToolbar.navigationClicks(toolbar).share()
        confirmClicks = RxView.clicks(confirmButton).share()

        toolbar.title = when (pointType) {
            PointType.POINT_FROM -> context.getString(R.string.from)
            PointType.POINT_TO -> context.getString(R.string.where)
            PointType.POINT_HOME_ADDRESS -> context.getString(R.string.set_home_address_on_map_toolbar_title)
            PointType.POINT_WORK_ADDRESS -> context.getString(R.string.set_work_address_on_map_toolbar_title)
        }

        // Anchor (0.5, 1) puts the bottom-centre of the icon on the map point, so the pin's tip
        // marks the position.
        val pinStyle = IconStyle().setAnchor(PointF(0.5f, 1f))
        val pinDrawable = when (pointType) {
            PointType.POINT_FROM -> R.drawable.ic_pin_from
            // Home and work points both fall through to the highlighted balloon marker.
            PointType.POINT_TO -> if (LocalisationUtils.isRussian(context)) R.drawable.ic_pin_to_ru else R.drawable.ic_pin_to_en
            else -> R.drawable.map_marker_balloon_highlighted
        }
        iconDesc = GlideIconDesc(
                pinDrawable,
                pinStyle,
                null,
                true
        )
    }

    override fun getBackClicks() = backClicks

    override fun getConfirmClicks() = confirmClicks

    override fun getCameraControlsView() = cameraControlsView

    override fun showAddress(dataEvent: LoadingDataEvent<String>) {
        when (dataEvent.state) {
            LoadingDataEvent.State.LOADED -> {
                // A null address is shown as empty text.
                tapOnMapAddress.text = StrUtil.nullToEmpty(dataEvent.data)
                setProgressVisible(false)
                confirmButton.setVisible(true)
                resetAddressStyle()
            }

            LoadingDataEvent.State.LOADING -> {
                setProgressVisible(true)
                confirmButton.setVisible(false)
                resetAddressStyle()
            }

            LoadingDataEvent.State.ERROR -> {
                setProgressVisible(false)
                confirmButton.setVisible(false)

                // Only the error state turns the panel red with white text; every other state
                // calls resetAddressStyle to undo it.
                searchAddressFrameLayout.setBackgroundResource(R.color.yandex_background_color_gray_red)
                tapOnMapAddress.setTextColor(Color.WHITE)
                tapOnMapAddress.setText(R.string.error_alert_adress)
            }

            LoadingDataEvent.State.DEFAULT -> {
                setProgressVisible(false)
                confirmButton.setVisible(false)
                resetAddressStyle()
            }

            else -> {
            }
        }
    }

    override fun showPoint(position: Point) {
        if (selectedPlacemark == null) {
            selectedPlacemark = mapObjectLayer.addPlacemark(position, PlacemarkExtras(context))
            // The icon is set only when the placemark is created; later moves keep it.
            iconManager.setIcon(selectedPlacemark!!, iconDesc)
        } else {
            selectedPlacemark?.point = position
        }
    }

    override fun hideProgress() {
        // Removes the pin from the map and clears the reference, so a later showPoint adds and
        // styles a new placemark.
        selectedPlacemark?.dispose()
        selectedPlacemark = null
    }

    private fun resetAddressStyle() {
        tapOnMapAddress.setTextColor(Color.BLACK)
        searchAddressFrameLayout.setBackgroundResource(android.R.color.transparent)
    }

    /**
     * The progress bar and the address text are mutually exclusive: showing one hides the other.
     */
    private fun setProgressVisible(visible: Boolean) {
        searchProgressBar.setVisible(visible)
        tapOnMapAddress.setVisible(!visible)
    }
}
