/*
 * Applies a new zoom range to a RouteMapView's adapter and to its polyline, stop and address
 * layers.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

internal class RouteMapZoomRangeListener(
        private val view: RouteMapView
) : Function1<RouteMapZoomRange, Unit> {

    override fun invoke(range: RouteMapZoomRange) {
        val adapter = view.requireLayers().adapter
        // An equal range is ignored, so a repeated call causes no redraw.
        if (adapter.zoomRange != range) {
            adapter.zoomRange = range
            adapter.polylineLayers
                    .filter { it.zoomRange != range }
                    .forEach {
                        it.zoomRange = range
                        // Polyline layers without a currentRouteId take the new range but are not
                        // redrawn.
                        it.redrawRoute(it.currentRouteId ?: return@forEach)
                    }
            adapter.stopLayer.setZoom(range)
            adapter.routeAddressLayer.setZoom(range)
        }
    }
}
