/*
 * Wraps a MapKit map view and builds the map's whole setup in one pass: the masstransit and
 * traffic layers, a user location placemark on a named layer, stop icons, the map style and the
 * sublayer order. Each MapKit listener kind (touches, camera changes, vehicle collection changes,
 * vehicle taps, traffic status, geo object taps) becomes an Rx Observable through observe. A
 * listener is only attached when the first subscriber arrives, and the emitter's cancellation
 * detaches it. Camera moves go through map.move, either recentred on a screen rect or with an
 * optional animation and MoveCallback. Selected geo object ids are tracked next to the map's own
 * selection.
 */
package ru.yandex.yandexbus.inhouse.map

import android.graphics.Rect
import android.view.ViewGroup
import com.annimon.stream.Stream
import com.yandex.mapkit.Animation
import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.MapKit
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.GeoObjectTapEvent
import com.yandex.mapkit.layers.GeoObjectTapListener
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateSource
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectCollectionListener
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.traffic.TrafficLayer
import com.yandex.mapkit.traffic.TrafficLevel
import com.yandex.mapkit.traffic.TrafficListener
import com.yandex.mapkit.transport.Transport
import com.yandex.mapkit.transport.masstransit.MasstransitLayer
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.geometry.toDataClass
import ru.yandex.yandexbus.inhouse.map.events.CameraMoveEvent
import ru.yandex.yandexbus.inhouse.map.events.MapTouchEvent
import ru.yandex.yandexbus.inhouse.map.events.TrafficEvent
import ru.yandex.yandexbus.inhouse.map.events.VehicleAddEvent
import ru.yandex.yandexbus.inhouse.map.events.VehicleTapEvent
import ru.yandex.yandexbus.inhouse.map.location.UserLocationPlacemark
import ru.yandex.yandexbus.inhouse.map.style.MapStylizer
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.TrafficLayerStylizer
import ru.yandex.yandexbus.inhouse.utils.geoobject.selectionMetadata
import ru.yandex.yandexbus.inhouse.utils.map.CameraController
import ru.yandex.yandexbus.inhouse.view.RelativeRect
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager
import rx.Emitter
import rx.Observable
import rx.functions.Action1
import timber.log.Timber

class MapWrapper internal constructor(kit: MapKit, mapView: MapView, transport: Transport) {

    companion object {
        /**
         * A LINEAR animation with zero duration, used by moveCamera when the caller passes no
         * animation.
         */
        private val defaultAnimation = Animation(Animation.Type.LINEAR, 0f)
        /**
         * A no-op callback that moveCamera passes to map.move when the caller gives no
         * MoveCallback.
         */
        private val cameraCallback = Map.CameraCallback { }

        /**
         * Maps MapKit's finished flag to a Result: true gives COMPLETED, false (the move was cut
         * short) gives INTERRUPTED.
         */
        private fun notifyMoveFinished(callback: MoveCallback, finished: Boolean) {
            callback.onMoveFinished(if (finished) MoveCallback.Result.COMPLETED else MoveCallback.Result.INTERRUPTED)
        }

        private fun bindVehicleTaps(collection: MapObjectCollection,
                                    emitter: Emitter<VehicleTapEvent>) {

            // Returning true reports the tap on a vehicle as handled, so MapKit does not pass it
            // on to other listeners.
            val listener = MapObjectTapListener { mapObject, point ->
                emitter.onNext(VehicleTapEvent(mapObject, point.toDataClass()))
                true
            }
            collection.addTapListener(listener)
            // Because the streams use refCount, this runs when the last subscriber unsubscribes,
            // and the tap listener is removed from the collection.
            emitter.setCancellation { collection.removeTapListener(listener) }
        }

        /**
         * Emits every camera change, including intermediate frames where finished is false.
         */
        private fun emitCameraMove(emitter: Emitter<CameraMoveEvent>, map: Map, position: CameraPosition, source: CameraUpdateSource, finished: Boolean) {
            emitter.onNext(CameraMoveEvent(position, source, finished))
        }

        /**
         * Returning true marks the geo object tap as consumed.
         */
        private fun emitGeoObjectTap(emitter: Emitter<GeoObjectTapEvent>, event: GeoObjectTapEvent): Boolean {
            emitter.onNext(event)
            return true
        }
    }

    /**
     * Caches one layer per LayerName. The stylizer and getLayer share it.
     */
    private val layers: NamedMapObjectLayers

    internal val masstransitLayer: MasstransitLayer
    val trafficLayer: TrafficLayer
    internal val userLocationPlacemark: UserLocationPlacemark

    private val stylizer: MapStylizer
    val map: Map
    val mapView: MapView
    val cameraController: CameraController

    /**
     * The event streams stay cold until subscribed. Each is shared by every subscriber through
     * publish().refCount().
     */
    internal val touchEvents: Observable<MapTouchEvent>
    private val cameraMoveEvents: Observable<CameraMoveEvent>
    internal val vehicleAddEvents: Observable<VehicleAddEvent>
    internal val vehicleTapEvents: Observable<VehicleTapEvent>
    internal val trafficEvents: Observable<TrafficEvent>
    internal val geoObjectTapEvents: Observable<GeoObjectTapEvent>

    /**
     * Order matters here: layers needs map, getLayer needs layers, and updateLayerOrder and the
     * vehicle streams need masstransitLayer.
     */
    init {
        this.mapView = mapView
        this.map = mapView.map
        this.cameraController = CameraController(mapView)
        layers = NamedMapObjectLayers(map)

        masstransitLayer = transport.createMasstransitLayer(mapView.mapWindow)
        trafficLayer = kit.createTrafficLayer(mapView.mapWindow)

        val context = mapView.context
        val location = getLayer(NamedMapObjectLayers.LayerName.USER_LOCATION)
        userLocationPlacemark = UserLocationPlacemark(context, location)

        stylizer = MapStylizer(layers)
        val iconStyleProvider = map.layerIconSet
        val appContext = context.applicationContext
        val iconManager = GlideIconManager(appContext)

        // Three stop icon variants are each loaded in grayscale under their own name, using the
        // map's layer icon set.
        stylizer.loadStopIcon(context, iconManager, iconStyleProvider, "stop_map_medium",
                GlideIconDesc(R.drawable.stops_map_medium, grayscale = true))
        stylizer.loadStopIcon(context, iconManager, iconStyleProvider, "stop_map_large",
                GlideIconDesc(R.drawable.stops_map_large, grayscale = true))
        stylizer.loadStopIcon(context, iconManager, iconStyleProvider, "stop_map_selected",
                GlideIconDesc(R.drawable.stops_map_large_selected, grayscale = true))

        // A style that fails to apply is only logged at debug level, and setup goes on with the
        // default style.
        if (!map.setMapStyle(MapStylizer.createStyleJson(context))) {
            Timber.d("Failed to apply map style of type ${stylizer.javaClass.simpleName}")
        }

        val sublayerManager = map.sublayerManager
        stylizer.updateLayerOrder(sublayerManager, masstransitLayer)
        TrafficLayerStylizer.applyRoadEventsStyle(trafficLayer)

        touchEvents = observe { emitter -> bindMapTouches(emitter) }
        cameraMoveEvents = observe(this::bindCameraMoves)

        // Cancellation only sets the detached flag. The listener stays added to vehicleObjects and
        // drops every callback after that.
        vehicleAddEvents = observe { emitter ->
            val listener = object : MapObjectCollectionListener {

                private var detached: Boolean = false

                override fun onMapObjectAdded(mapObject: MapObject) {
                    if (detached) {
                        return
                    }
                    // Every object in vehicleObjects is cast to PlacemarkMapObject. Any other
                    // MapObject type would throw ClassCastException.
                    emitter.onNext(VehicleAddEvent(VehicleAddEvent.Type.ADD, mapObject as PlacemarkMapObject))
                }

                override fun onMapObjectRemoved(mapObject: MapObject) {
                    if (detached) {
                        return
                    }
                    emitter.onNext(VehicleAddEvent(VehicleAddEvent.Type.REMOVE, mapObject as PlacemarkMapObject))
                }

                override fun onMapObjectUpdated(mapObject: MapObject) {
                    if (detached) {
                        return
                    }
                    emitter.onNext(VehicleAddEvent(VehicleAddEvent.Type.UPDATE, mapObject as PlacemarkMapObject))
                }

                fun dispose() {
                    detached = true
                }
            }

            masstransitLayer.vehicleObjects.addListener(listener)
            emitter.setCancellation { listener.dispose() }
        }

        val vehicleObjects = masstransitLayer.vehicleObjects
        vehicleTapEvents = observe { emitter -> bindVehicleTaps(vehicleObjects, emitter) }
        // LATEST keeps only the newest traffic status when a subscriber falls behind. The other
        // streams buffer every event.
        trafficEvents = observe(this@MapWrapper::bindTrafficListener, Emitter.BackpressureMode.LATEST)
        geoObjectTapEvents = observe { bindGeoObjectTaps(it) }
    }

    /**
     * Uses BUFFER backpressure, so no event is dropped while a subscriber is slow.
     */
    private fun <T> observe(action: (Emitter<T>) -> Unit): Observable<T> =
            observe(action, Emitter.BackpressureMode.BUFFER)

    // Shared stream: the listener is attached with the first subscriber and released with the last one
    private fun <T> observe(action: (Emitter<T>) -> Unit, mode: Emitter.BackpressureMode): Observable<T> =
            Observable.create(Action1<Emitter<T>> { action(it) }, mode).publish().refCount()

    /**
     * Unlike getLayer, this caches nothing. Every call builds a new MapObjectLayer over the root
     * map.mapObjects, even when the name repeats.
     */
    fun createLayer(name: String): MapObjectLayer<PlacemarkExtras> {
        return MapObjectLayer(name, map.mapObjects)
    }

    /**
     * Repeated calls with the same name return the same cached instance.
     */
    fun getLayer(name: NamedMapObjectLayers.LayerName): MapObjectLayer<PlacemarkExtras> {
        return layers.getOrCreateLayer(name)
    }

    /**
     * Recentres the camera on the middle of rect, keeping zoom, azimuth and tilt. When the rect
     * fits, it also becomes the map's focus rect.
     */
    fun moveCameraToRect(rect: RelativeRect?) {
        var focusRect: ScreenRect? = null
        val isFocusRectMeasurable: Boolean

        val mapCenterInSourceCoordinateSystem: ScreenPoint
        // With no rect, the target is the view centre and focusRect stays null, so the focus rect
        // is reset. For example, a 1080x1920 view gives the point (540, 960). Integer division
        // means a width of 1081 also gives 540.
        if (rect == null) {
            isFocusRectMeasurable = true
            mapCenterInSourceCoordinateSystem = ScreenPoint((mapView.width / 2).toFloat(),
                    (mapView.height / 2).toFloat())
        } else {
            // The bounds are copied, so the caller's rect is not changed by the conversion.
            val visibleArea = Rect(rect.bounds)

            (mapView.rootView as ViewGroup).offsetRectIntoDescendantCoords(mapView, visibleArea)
            isFocusRectMeasurable = RelativeRect.isWithinScreenWidth(
                    visibleArea,
                    mapView.resources
            )

            if (isFocusRectMeasurable) {
                focusRect = ScreenRect(
                        ScreenPoint(visibleArea.left.toFloat(), visibleArea.top.toFloat()),
                        ScreenPoint(visibleArea.right.toFloat(), visibleArea.bottom.toFloat())
                )
            }

            // The new centre comes from the rect even when it is too wide to be a focus rect.
            mapCenterInSourceCoordinateSystem = ScreenPoint(visibleArea.centerX().toFloat(), visibleArea.centerY().toFloat())
        }

        // The screen centre is turned into a world point, and the current zoom, azimuth and tilt
        // are copied so only the target changes.
        val mapPosition = map.cameraPosition
        val targetPosition = CameraPosition(
                mapView.screenToWorld(mapCenterInSourceCoordinateSystem),
                mapPosition.zoom,
                mapPosition.azimuth,
                mapPosition.tilt
        )

        // The focus rect is set before the move, and only when measurable. Otherwise the previous
        // focus rect stays in effect.
        if (isFocusRectMeasurable) {
            mapView.setFocusRect(focusRect)
        }
        // Moves at once, with no animation or callback.
        map.move(targetPosition)
    }

    fun setVehiclesVisible(visible: Boolean) {
        masstransitLayer.setVehiclesVisible(visible)
    }

    /**
     * If the object has no selection metadata, nothing is selected and the id set stays the same.
     */
    fun selectGeoObject(geoObject: GeoObject) {
        geoObject.selectionMetadata()?.let {
            map.selectGeoObject(it.id, it.layerId)
            // Ids build up across calls. Only deselectGeoObject clears them.
            selectedGeoObjectIds.add(it.id)
        }
    }

    /**
     * A hash set, so selecting the same id twice stores it once.
     */
    val selectedGeoObjectIds = hashSetOf<String>()

    /**
     * Clears the map's selection and every tracked id together.
     */
    fun deselectGeoObject() {
        map.deselectGeoObject()
        selectedGeoObjectIds.clear()
    }

    /**
     * Prepends the current position as a finished APPLICATION move, so subscribers get a value at
     * once. That position is read when this method is called, not when someone subscribes.
     */
    fun observeCameraMoves(): Observable<CameraMoveEvent> {
        return this.cameraMoveEvents.startWith(CameraMoveEvent(map.cameraPosition, CameraUpdateSource.APPLICATION, true))
    }

    val cameraPosition: CameraPosition
        get() = map.cameraPosition

    /**
     * A null animation means a zero-duration move. A null callback means the result is never
     * reported.
     */
    fun moveCamera(
            position: Position,
            animation: Animation?,
            callback: MoveCallback?
    ) {
        val animationToUse = animation ?: defaultAnimation
        // Wraps the MoveCallback so MapKit's finished flag becomes a Result. Otherwise it falls
        // back to the no-op CameraCallback.
        val cameraCallback = callback?.let { callback ->
            Map.CameraCallback { finished ->
                notifyMoveFinished(callback, finished)
            }
        } ?: cameraCallback

        map.move(
                position.toCameraPosition(map),
                animationToUse,
                cameraCallback
        )
    }

    fun setTrafficVisible(visible: Boolean) {
        trafficLayer.setTrafficVisible(visible)
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface MoveCallback {

        enum class Result {
            COMPLETED,
            INTERRUPTED
        }

        fun onMoveFinished(result: Result)
    }

    /**
     * A null traffic level is emitted as Expired, the same as onTrafficExpired.
     */
    private fun bindTrafficListener(emitter: Emitter<TrafficEvent>) {
        val listener = object : TrafficListener {
            override fun onTrafficChanged(level: TrafficLevel?) {
                if (level != null) {
                    emitter.onNext(TrafficEvent.Changed(level))
                } else {
                    emitter.onNext(TrafficEvent.Expired)
                }
            }

            override fun onTrafficLoading() {
                emitter.onNext(TrafficEvent.Loading)
            }

            override fun onTrafficExpired() {
                emitter.onNext(TrafficEvent.Expired)
            }
        }
        trafficLayer.addTrafficListener(listener)
        // Removes the traffic listener when the last subscriber leaves.
        emitter.setCancellation { removeTrafficListener(listener) }
    }

    private fun removeTrafficListener(listener: TrafficListener) {
        trafficLayer.removeTrafficListener(listener)
    }

    /**
     * Turns map taps and long taps into MapTouchEvents with the tapped world point.
     */
    private fun bindMapTouches(emitter: Emitter<MapTouchEvent>) {
        val listener = object : InputListener {
            override fun onMapTap(map: Map, point: Point) {
                emitter.onNext(MapTouchEvent(point, MapTouchEvent.Type.TAP))
            }

            override fun onMapLongTap(map: Map, point: Point) {
                emitter.onNext(MapTouchEvent(point, MapTouchEvent.Type.LONG_TAP))
            }
        }
        map.addInputListener(listener)
        emitter.setCancellation { removeInputListener(listener) }
    }

    private fun removeInputListener(listener: InputListener) {
        map.removeInputListener(listener)
    }

    /**
     * Adds one camera listener for each active subscription of the shared stream.
     */
    private fun bindCameraMoves(emitter: Emitter<CameraMoveEvent>) {
        val listener = CameraListener { map, position, source, finished ->
            emitCameraMove(emitter, map, position, source, finished)
        }
        map.addCameraListener(listener)
        emitter.setCancellation { removeCameraListener(listener) }
    }

    private fun removeCameraListener(listener: CameraListener) {
        map.removeCameraListener(listener)
    }

    /**
     * The tap listener is added through map.addTapListener and removed on cancellation.
     */
    private fun bindGeoObjectTaps(emitter: Emitter<GeoObjectTapEvent>) {
        val listener = GeoObjectTapListener { event -> emitGeoObjectTap(emitter, event) }
        map.addTapListener(listener)
        emitter.setCancellation { removeGeoObjectTapListener(listener) }
    }

    private fun removeGeoObjectTapListener(listener: GeoObjectTapListener) {
        map.removeTapListener(listener)
    }

    /**
     * Replaces the line filter: it is cleared first, then each value is added. An empty collection
     * leaves it cleared.
     */
    fun setLineFilter(values: Collection<String>) {
        masstransitLayer.clearLineFilter()
        Stream.of(values).forEach(masstransitLayer::addLineFilter)
    }

    /**
     * Replaces the type filter the same way: clear first, then add each value.
     */
    fun setTypeFilter(values: Collection<String>) {
        masstransitLayer.clearTypeFilter()
        Stream.of(values).forEach(masstransitLayer::addTypeFilter)
    }

    /**
     * Reads the map's min and max zoom on every access, so the range follows the map's current
     * limits.
     */
    inner class MapZoomRange : Range {
        override val start: Float
            get() = map.minZoom
        override val end: Float
            get() = map.maxZoom
    }
}
