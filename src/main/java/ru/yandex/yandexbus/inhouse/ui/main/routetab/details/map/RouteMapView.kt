/*
 * Keeps the parent map layers and, once layers is set, a Layers bundle whose adapter draws stops
 * and route polylines and receives zoom changes.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import android.content.Context

import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.adapter.RouteMapObjectAdapter

class RouteMapView(
        internal val context: Context,
        internal val stopsParentLayer: MapObjectLayer<PlacemarkExtras>,
        internal val selectedStopParentLayer: MapObjectLayer<PlacemarkExtras>,
        internal val routePolylinesParentLayer: MapObjectLayer<PlacemarkExtras>
) {

    /**
     * Null until assigned; requireLayers throws IllegalArgumentException while it is null, so
     * updateZoomRange needs it set.
     */
    internal var layers: Layers? = null

    /**
     * Makes a new listener on each call and applies the range immediately.
     */
    fun updateZoomRange(range: RouteMapZoomRange) = RouteMapZoomRangeListener(this).invoke(range)

    internal fun requireLayers(): Layers = requireNotNull(layers)

    /**
     * Each Layers creates its own child layers under the stop and polyline parents, while selected
     * stops use the parent layer directly.
     */
    internal class Layers(context: Context, stopsParentLayer: MapObjectLayer<PlacemarkExtras>,
                          selectedStopParentLayer: MapObjectLayer<PlacemarkExtras>,
                          routePolylinesParentLayer: MapObjectLayer<PlacemarkExtras>) {

        val stopsLayer: MapObjectLayer<PlacemarkExtras> = stopsParentLayer.createChild()
        val routePolylinesLayer: MapObjectLayer<PlacemarkExtras> = routePolylinesParentLayer.createChild()
        val adapter: RouteMapObjectAdapter = RouteMapObjectAdapter(
                context, stopsLayer, selectedStopParentLayer, routePolylinesLayer)
    }
}
