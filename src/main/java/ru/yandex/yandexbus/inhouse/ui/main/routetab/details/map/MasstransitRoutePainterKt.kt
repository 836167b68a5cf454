@file:JvmName("MasstransitRoutePainterKt")

package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import com.yandex.mapkit.geometry.Subpolyline
import com.yandex.mapkit.transport.masstransit.Route

// True when the route has no jams or one jam segment per geometry segment
fun jamsMatchGeometry(route: Route): Boolean {
    val jams = route.jams
    // A polyline of n points has n - 1 segments, so 5 points need exactly 4 jam segments.
    return jams == null || jams.segments.size == route.geometry.points.size - 1
}

/**
 * Equal segment indices count as not forward.
 */
fun isForward(subpolyline: Subpolyline) = subpolyline.begin.segmentIndex < subpolyline.end.segmentIndex
