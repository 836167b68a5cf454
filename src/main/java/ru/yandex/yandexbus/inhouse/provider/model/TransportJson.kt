/*
 * Describes one saved transport for Moshi with a string id, title, line id and type, plus a tag
 * list. The secondary constructor fills tags with an empty list.
 */
package ru.yandex.yandexbus.inhouse.provider.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class TransportJson(
        @Json(name = "id") val id: String,
        @Json(name = "title") val title: String,
        @Json(name = "tags") val tags: List<String>,
        @Json(name = "line_id") val lineId: String,
        @Json(name = "type") val type: String) {

    constructor(id: String, title: String, lineId: String, type: String) :
            this(id, title, emptyList(), lineId, type)
}
