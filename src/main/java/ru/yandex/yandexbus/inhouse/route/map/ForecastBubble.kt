/*
 * Builds the route-map forecast bubble. It inflates a loader view and a forecast view that holds a
 * vertical list of transport rows. It also adds three placemarks (bubble, button and spinner) to
 * the given map object collection, and all three start hidden. Taps on the bubble and button
 * placemarks come out as Unit events on bubbleClicks and buttonClicks. setPosition moves all three
 * placemarks together, and the callback classes in this package later switch their visibility.
 */
package ru.yandex.yandexbus.inhouse.route.map

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.AnimatedImageProvider
import java.io.IOException
import rx.Observable
import rx.subjects.PublishSubject
import timber.log.Timber
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.route.routesetup.ItemSpaceDecoration
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider

@Suppress("DEPRECATION")
class ForecastBubble(context: Context, appearanceProvider: ArrivalViewAppearanceProvider, mapObjects: MapObjectCollection) {

    companion object {
        /**
         * Anchors are in icon-relative units: y = 1.0 puts the icon's bottom centre on the point,
         * and larger y values lift the icon higher above it (0.3 and 0.8 icon heights here).
         */
        val bottomStyle = IconStyle().setAnchor(PointF(0.5f, 1.0f))
        val middleStyle = IconStyle().setAnchor(PointF(0.5f, 1.3f))
        private val spinnerStyle = IconStyle().setAnchor(PointF(0.5f, 1.8f))
    }

    /**
     * Shared with the forecast view's RecyclerView, which gets it as its adapter in init.
     */
    val transportAdapter: ForecastTransportAdapter = ForecastTransportAdapter(context, appearanceProvider)

    /**
     * The tap listeners below push into these subjects, and outside code subscribes through the
     * read-only Observables declared after them.
     */
    internal val bubbleClicksSubject = PublishSubject.create<Unit>()
    internal val buttonClicksSubject = PublishSubject.create<Unit>()

    /**
     * Returning true marks the tap as handled by this placemark.
     */
    private val bubbleTapListener = object : MapObjectTapListener {
        override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
            bubbleClicksSubject.onNext(Unit)
            return true
        }
    }

    private val buttonTapListener = object : MapObjectTapListener {
        override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
            buttonClicksSubject.onNext(Unit)
            return true
        }
    }

    val bubbleClicks: Observable<Unit> = bubbleClicksSubject
    val buttonClicks: Observable<Unit> = buttonClicksSubject

    val loaderView: ViewGroup
    val loaderTitle: TextView

    val forecastView: ViewGroup
    val forecastTitle: TextView
    val buttonContainer: View
    val button: TextView

    /**
     * The z-indexes in init stack them as bubble (101), spinner (102) and button (103), so the
     * button draws on top.
     */
    internal val bubblePlacemark: PlacemarkMapObject
    internal val buttonPlacemark: PlacemarkMapObject
    internal val spinnerPlacemark: PlacemarkMapObject

    init {
        val inflater = LayoutInflater.from(context)

        // Inflated without a parent, so the root's layout params are not resolved against any
        // container.
        loaderView = inflater.inflate(R.layout.bubble_route_map_loader, null, false) as ViewGroup
        loaderTitle = loaderView.findViewById<TextView>(R.id.title)!!
        // Drawing cache is enabled on the loader view and on the button.
        loaderView.isDrawingCacheEnabled = true

        forecastView = inflater.inflate(R.layout.bubble_route_map_forecast, null) as ViewGroup
        forecastTitle = forecastView.findViewById<TextView>(R.id.title)!!
        buttonContainer = forecastView.findViewById<View>(R.id.button_container)!!
        button = forecastView.findViewById<TextView>(R.id.button)!!
        button.isDrawingCacheEnabled = true

        val itemSpace = ItemSpaceDecoration(
                context,
                topMarginResource = R.dimen.unit_margin,
                bottomMarginResource = R.dimen.unit_margin,
                includeEdges = true)
        val items = forecastView.findViewById<RecyclerView>(R.id.items)!!
        items.setLayoutManager(LinearLayoutManager(context))
        items.addItemDecoration(itemSpace)
        items.setAdapter(transportAdapter)

        // Each placemark is added at a default Point and kept invisible until setPosition and one
        // of the callbacks place and show it.
        bubblePlacemark = mapObjects.addPlacemark(Point()).apply {
            zIndex = 101.0f
            addTapListener(bubbleTapListener)
            isVisible = false
        }
        buttonPlacemark = mapObjects.addPlacemark(Point()).apply {
            zIndex = 103.0f
            addTapListener(buttonTapListener)
            isVisible = false
        }

        // The spinner has no tap listener, so taps on it reach neither subject.
        spinnerPlacemark = mapObjects.addPlacemark(Point()).apply {
            zIndex = 102.0f
            isVisible = false
            try {
                context.resources.openRawResource(R.raw.spinner).use { inputStream ->
                    val buffer = inputStream.available()
                    val bytes = ByteArray(buffer)
                    // An incompletely read animation leaves the spinner transparent
                    if (inputStream.read(bytes) == buffer) {
                        useAnimatedIcon().setIcon(AnimatedImageProvider.fromByteArray(bytes), spinnerStyle)
                    } else {
                        opacity = 0.0f
                    }
                }
            } catch (e: IOException) {
                // On an IOException the error is only logged, and the spinner stays hidden without
                // an animated icon.
                Timber.e(e)
            }
        }
    }

    /**
     * All three get the same point, so their different anchors keep them stacked at fixed offsets.
     */
    fun setPosition(point: Point) {
        bubblePlacemark.geometry = point
        buttonPlacemark.geometry = point
        spinnerPlacemark.geometry = point
    }

}
