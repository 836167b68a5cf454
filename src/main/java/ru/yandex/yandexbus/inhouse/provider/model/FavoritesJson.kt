/*
 * Holds one favorites snapshot as Moshi maps it to JSON: a timestamp, a uid, and the lists of
 * saved stops and transports, all required.
 */
package ru.yandex.yandexbus.inhouse.provider.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class FavoritesJson(
        @Json(name = "timestamp") val timestamp: Long,
        @Json(name = "uid") val uid: Long,
        @Json(name = "stops") val stops: List<StopJson>,
        @Json(name = "transports") val transports: List<TransportJson>)
