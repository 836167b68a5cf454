/*
 * Builds the route map's layers and groups them. Stop and address markers share the placemarks
 * parent, while the pedestrian, masstransit and taxi polyline layers all take the route polylines
 * layer as their parent. It also holds the current route elements and zoom range, and exposes stop
 * clicks as StopElement values.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.adapter

import android.content.Context

import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteAddressLayer
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteMapZoomRange
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.RouteStopLayer
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteElements
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.StopElement

import rx.Observable

class RouteMapObjectAdapter(context: Context,
                            private val placemarksLayer: MapObjectLayer<PlacemarkExtras>,
                            selectedStopLayer: MapObjectLayer<PlacemarkExtras>,
                            private val routePolylinesLayer: MapObjectLayer<PlacemarkExtras>) {

    val stopLayer = RouteStopLayer(context, placemarksLayer, selectedStopLayer)
    val routeAddressLayer = RouteAddressLayer(context, placemarksLayer)
    val pedestrianSectionLayer = PedestrianSectionLayer(context, routePolylinesLayer)
    val masstransitSectionLayer = MasstransitSectionLayer(context, routePolylinesLayer)
    val taxiSectionLayer = TaxiSectionLayer(context, routePolylinesLayer)

    val polylineLayers = listOf(pedestrianSectionLayer, masstransitSectionLayer, taxiSectionLayer)

    var routeElements: RouteElements? = null

    var zoomRange: RouteMapZoomRange? = null

    /**
     * The cast assumes every click from stopLayer carries a StopElement in its data; any other
     * data would throw a ClassCastException inside the stream.
     */
    val stopClicks: Observable<StopElement> = stopLayer.clicks.map { it.data as StopElement }

}
