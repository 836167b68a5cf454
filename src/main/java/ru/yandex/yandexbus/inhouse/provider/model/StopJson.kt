/*
 * Describes one saved stop for Moshi: two string ids, an optional title, coordinates, and two
 * string lists. The secondary constructor builds a stop whose tags and children are empty.
 */
package ru.yandex.yandexbus.inhouse.provider.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class StopJson(
        @Json(name = "id") val id: String,
        @Json(name = "stop_id") val stopId: String,
        @Json(name = "title") val title: String?,
        @Json(name = "tags") val tags: List<String>,
        @Json(name = "latitude") val latitude: Double,
        @Json(name = "longitude") val longitude: Double,
        @Json(name = "children") val children: List<String> ) {

    constructor(id: String, stopId: String, title: String?, latitude: Double, longitude: Double) :
            this(id, stopId, title, emptyList(), latitude, longitude, emptyList())
}
