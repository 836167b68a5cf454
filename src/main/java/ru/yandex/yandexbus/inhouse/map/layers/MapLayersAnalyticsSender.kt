/*
 * Turns map-layer taps into analytics calls by translating the app's card sources and place types
 * into the analytics enums.
 */
package ru.yandex.yandexbus.inhouse.map.layers

import com.yandex.mapkit.GeoObject
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.utils.analytics.CardOpenSource
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.geoobject.position
import ru.yandex.yandexbus.inhouse.utils.geoobject.uri

object MapLayersAnalyticsSender {
    fun sendSelectPoi(geoObject: GeoObject, zoom: Float, source: CardOpenSource.Source) {
        // Only the route POI screen counts as ROUTE; every other card source is reported as MAP.
        val mapSource = if (source == CardOpenSource.Source.POI_ROUTE_SCREEN)
            GenaAppAnalytics.MapSelectPoiSource.ROUTE
        else
            GenaAppAnalytics.MapSelectPoiSource.MAP

        // A geo object with no position stops the call with IllegalArgumentException before
        // anything is logged; the coordinates are then narrowed to Float.
        val point = geoObject.position() ?: throw IllegalArgumentException("Required value was null.")
        GenaAppAnalytics.logMapSelectPoi(
                geoObject.uri(), geoObject.name,
                point.latitude.toFloat(),
                point.longitude.toFloat(),
                zoom, mapSource)
    }

    fun sendMyPlaceTap(place: Place) {
        val type = when (place.type) {
            Place.Type.HOME -> GenaAppAnalytics.MapTapMyPointType.HOME
            Place.Type.WORK -> GenaAppAnalytics.MapTapMyPointType.WORK
            // Unknown places map to null, so the let below skips logging for them.
            Place.Type.UNKNOWN -> null
        }

        type?.let {
            GenaAppAnalytics.logMapTapMyPoint(it)
        }
    }
}
