/*
 * Describes a region, builds it from JSON and finds which region a map point falls in. parseList
 * reads the "regions" array and hands each object to parse, which fills required and optional
 * fields and calls itself for "sub_regions". readArray and readPoint serve parse for lists and
 * "a,b" coordinate strings. The lookup first converts MapKit points to the model Point, then walks
 * down the sub-region tree, checking bounding boxes only at leaf regions.
 */
package ru.yandex.yandexbus.inhouse.model

import com.yandex.metrica.YandexMetrica
import org.json.JSONArray
import org.json.JSONObject
import ru.yandex.yandexbus.inhouse.geometry.BoundingBox
import ru.yandex.yandexbus.inhouse.geometry.Point
import ru.yandex.yandexbus.inhouse.geometry.toDataClass
import ru.yandex.yandexbus.inhouse.ui.main.suggests.PoiSuggest
import timber.log.Timber

data class CityLocationInfo(
        val id: Int,
        val name: String,
        val geoId: String,
        val center: Point,
        val span: Point,
        val zoom: Int,
        val showOnMap: Boolean,
        val hideTransport: Boolean,
        val hasVelobike: Boolean,
        val newsfeed: Boolean,
        val bridges: Boolean,
        val partners: List<String>,
        val transportTypes: List<VehicleType>,
        val subRegions: List<CityLocationInfo>,
        val poiSuggests: List<PoiSuggest>,
        val carsharing: Carsharing = Carsharing(false, emptyList())) {

    /** The region's carsharing: whether it is on and the operators that serve the region. */
    data class Carsharing(val isEnabled: Boolean, val operators: List<String>)

    /**
     * Spans half the span on each side of the center and is computed once at construction, e.g.
     * center (55.75, 37.6) with span (0.5, 1.0) gives corners (55.5, 37.1) and (56.0, 38.1).
     */
    val boundingBox = BoundingBox(
            Point(latitude = center.latitude - span.latitude / 2, longitude = center.longitude - span.longitude / 2),
            Point(latitude = center.latitude + span.latitude / 2, longitude = center.longitude + span.longitude / 2))

    /**
     * Converts to the model Point and uses the same sub-region-aware lookup.
     */
    fun isInRange(point: com.yandex.mapkit.geometry.Point) =
            isInRange(point.toDataClass())

    fun findRegionForPoint(point: com.yandex.mapkit.geometry.Point): CityLocationInfo? =
            findRegionForPoint(point.toDataClass())

    fun isInRange(point: Point?): Boolean =
            findRegionForPoint(point) != null

    /**
     * Returns the deepest matching leaf region, not necessarily this one; null input or no match
     * gives null.
     */
    fun findRegionForPoint(point: Point?): CityLocationInfo? {
        if (point == null) {
            return null
        }
        // A parent with sub-regions never checks its own box, so a point inside the parent but
        // outside every child gives null; the first matching child in list order wins.
        if (subRegions.isNotEmpty()) {
            return subRegions.firstOrNull { it.isInRange(point) }
        } else if (boundingBox.contains(point)) {
            return this
        }
        return null
    }

    companion object {

        /**
         * Has the same value as MOSCOW_ID.
         */
        const val DEFAULT = 6
        const val KAZAN_ID = 1
        const val NOVOSIBIRSK_ID = 3
        const val NIZHNY_NOVGOROD_ID = 5
        const val MOSCOW_ID = 6
        const val YEKATERINBURG_ID = 7
        const val UNKNOWN_REGION_ID = -1
        const val ALMATY_ID = 27
        const val PETERSBURG_ID = 19
        const val SAMARA_ID = 81
        const val MINSK_ID = 26
        const val KIEV_ID = 94

        const val HELSINKI_ID = 300
        const val BUDAPEST_ID = 302
        const val AUCKLAND_ID = 305
        const val SYDNEY_ID = 304

        /**
         * Its span is zero, so its box collapses to the single point (0, 0), and it has no
         * sub-regions.
         */
        val UNKNOWN = CityLocationInfo(
                id = UNKNOWN_REGION_ID,
                name = "",
                geoId = "",
                center = Point(0.0, 0.0),
                span = Point(0.0, 0.0),
                zoom = 13,
                showOnMap = false,
                hideTransport = false,
                hasVelobike = false,
                newsfeed = false,
                bridges = false,
                partners = emptyList(),
                transportTypes = emptyList(),
                subRegions = emptyList(),
                poiSuggests = emptyList()
        )

        fun parseList(json: String): List<CityLocationInfo> {
            val regions = mutableListOf<CityLocationInfo>()
            // A bad root or a missing "regions" array drops everything and returns an empty list,
            // while the inner catch skips only the failing region and keeps the rest.
            try {
                val array = JSONObject(json).getJSONArray("regions")
                (0..array.length() - 1)
                        .forEach {
                            val regionNode = array.getJSONObject(it)
                            try {
                                regions.add(parse(regionNode))
                            } catch (e: Exception) {
                                Timber.d(e, "Error parsing region object")
                                YandexMetrica.reportError("Error parsing region object", e)
                            }
                        }
            } catch (e: Exception) {
                Timber.d(e, "Error parsing regions list")
                YandexMetrica.reportError("Error parsing regions list", e)
                return emptyList()
            }
            return regions
        }

        /**
         * id, name, loc, span and show_on_map are required and throw if absent. The other fields
         * default to zoom 0, false flags and an empty geoId. newsfeed is always false whatever the
         * JSON holds, and one bad sub-region makes the whole parent fail.
         */
        fun parse(node: JSONObject): CityLocationInfo {
            return CityLocationInfo(
                    id = node.getInt("id"),
                    name = node.getString("name"),
                    center = readPoint(node, "loc"),
                    span = readPoint(node, "span"),
                    showOnMap = node.getBoolean("show_on_map"),
                    zoom = node.optInt("zoom_level", 0),
                    hideTransport = node.optBoolean("hide_transport"),
                    hasVelobike = node.optBoolean("bikerent"),
                    bridges = node.optBoolean("bridges"),
                    geoId = node.optString("geo_id", ""),
                    poiSuggests = readArray(node, "poi_suggests") { array, index ->
                        val json = array.getJSONObject(index)
                        val name = json.getString("name")
                        val loc = readPoint(json, "loc")
                        PoiSuggest(name, loc)
                    },
                    partners = readArray(node, "partners") { array, index -> array.getString(index) },
                    subRegions = readArray(node, "sub_regions") { array, index -> parse(array.getJSONObject(index)) },
                    transportTypes = readArray(node, "vehicle_types") { array, index ->
                        VehicleType.fromRaw(array.getString(index))
                    },
                    newsfeed = false,
                    carsharing = node.optJSONObject("carsharing")?.let {
                        Carsharing(it.optBoolean("enabled"), readArray(it, "operators") { array, index -> array.getString(index) })
                    } ?: Carsharing(false, emptyList())
            )
        }

        // Maps every element of the optional array under key, skipping null results
        private inline fun <T> readArray(json: JSONObject, key: String, map: (array: JSONArray, index: Int) -> T?): List<T> {
            // A missing key or a value that is not an array yields an empty list rather than
            // throwing.
            val array = json.optJSONArray(key) ?: return listOf()
            return (0..array.length() - 1)
                    .mapNotNull { map(array, it) }
        }

        /**
         * Splits text such as "55.75,37.62" into two doubles, used positionally. Extra parts are
         * ignored, while fewer than two parts or non-numeric text throw, failing the region being
         * parsed.
         */
        private fun readPoint(json: JSONObject, paramName: String): Point =
                POINT_DELIMITER.split(json.getString(paramName))
                        .let { Point(it[0].toDouble(), it[1].toDouble()) }

        private val POINT_DELIMITER = Regex(",")
    }
}
