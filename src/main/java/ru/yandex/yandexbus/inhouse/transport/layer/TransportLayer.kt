/*
 * Keeps the state of the map layer that draws vehicles: the current selection and zoom range,
 * per-id placemarks and layer objects, drawn route polylines with their colors and widths, and the
 * icon style and Glide icon manager. applySelection reads selectedTransport and zoomRange, so both
 * should be set before it is called. It rebuilds one object's metadata from them, and
 * clearPolylines takes drawn polylines off the layer's collection.
 */
package ru.yandex.yandexbus.inhouse.transport.layer

import android.content.Context
import com.yandex.mapkit.map.PolylineMapObject
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.geometry.toMapkitPoint
import ru.yandex.yandexbus.inhouse.extensions.view.color
import ru.yandex.yandexbus.inhouse.extensions.view.dimensionPixelSize
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.map.events.VehicleTapEvent
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayerObjectMetadata.Selection
import ru.yandex.yandexbus.inhouse.transport.map.ExtendedTransport
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager
import rx.Observable

internal class TransportLayer(val context: Context,
                              private val mapObjectLayer: MapObjectLayer<PlacemarkExtras>,
                              val clicks: Observable<VehicleTapEvent>) {

    var zoomRange: TransportLayerObject.ZoomRange? = null
    val iconsStyle = TransportIconsStyle(context)
    val iconManager = GlideIconManager(context)
    val mapObjectCollection = mapObjectLayer.collection

    var selectedTransport: TransportModel? = null
    val polylines = mutableListOf<PolylineMapObject>()
    val outlineColor: Int = context.color(R.color.transport_line_geometry_outline_color)
    val strokeColor: Int = context.color(R.color.transport_line_geometry_stroke_color)
    val outlineWidth: Int = context.dimensionPixelSize(R.dimen.transport_line_geometry_outline_width)
    val strokeWidth: Int = context.dimensionPixelSize(R.dimen.transport_line_geometry_stroke_width)
    val placemarks = hashMapOf<String, Placemark<PlacemarkExtras>>()
    val transportObjects = hashMapOf<String, TransportLayerObject>()
    fun setVisible(visible: Boolean) = mapObjectLayer.setVisible(visible)

    fun applySelection(transportObject: TransportLayerObject) {
        val transport = transportObject.metadata.data
        val transportModel = transport.transportModel
        val selection = when {
            selectedTransport?.lineId == transportModel.lineId ->
                when (selectedTransport?.transportId == transportModel.transportId) {
                    true -> Selection.TRANSPORT
                    else -> Selection.LINE
                }
            else -> null
        }

        // The metadata is rebuilt rather than edited, so the position is read again from the
        // model, and createMetadata's non-null check applies here too.
        transportObject.metadata = createMetadata(transport, selection)
        transportObject.zoomRange = zoomRange
    }

    /**
     * Only polylines that are still valid are removed from the collection, but the list is emptied
     * in every case, so stale handles are dropped as well.
     */
    fun clearPolylines() {
        polylines
                .filter { it.isValid }
                .forEach { mapObjectCollection.remove(it) }
        polylines.clear()
    }

    companion object {
        @JvmStatic
        fun createMetadata(
                transport: ExtendedTransport,
                selection: Selection?
        ): TransportLayerObjectMetadata {
            // requireNotNull throws IllegalArgumentException for a transport without a position,
            // so only transports that have a position can get metadata.
            val position = requireNotNull(transport.transportModel.position)
            return TransportLayerObjectMetadata(transport, position.toMapkitPoint(), selection)
        }
    }
}
