/*
 * Turns a map tap into a StopModel when the tapped object is a transit stop. It returns null if
 * the event, URI or stop id is missing, or if the URI has no transit stop prefix.
 */
package ru.yandex.yandexbus.inhouse.stop.map

import com.yandex.mapkit.layers.GeoObjectTapEvent

import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.utils.geoobject.UriHelper
import ru.yandex.yandexbus.inhouse.utils.geoobject.params

fun GeoObjectTapEvent?.toStopModel(): StopModel? {
    val geoObject = this?.geoObject ?: return null
    val uri = UriHelper.getUri(geoObject)
    if(uri == null || !uri.startsWith("ymapsbm1://transit/stop")) return null
    val stopId = uri.let {
        var result = ""
        var from = it.indexOf("id=")
        if (from >= 0) {
            from += 3
            val to = it.indexOf('&', from)
            result = if (to >= 0) it.substring(from, to) else it.substring(from)
        }
        result
    }
    if(stopId.isEmpty()) return null
    val stopName = geoObject.name ?: ""
    // The point comes from the first geometry entry and is null when there is none; the name falls
    // back to an empty string.
    val point = geoObject.geometry.firstOrNull()?.point
    val metadata = geoObject.params()
    val stopTags = metadata["tags"] as String?
    return StopModel(stopId, stopName, point, stopTags, geoObject)
}
