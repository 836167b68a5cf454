/*
 * Models a JSON object that pairs an integer index with a list of string key/value patches, with
 * Moshi adapters generated from the annotations.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CarPatchJson(
        @Json(name = "index") val index: Int,
        @Json(name = "patches") val patches: List<PatchJson>
) {
    @JsonClass(generateAdapter = true)
    class PatchJson(
            @Json(name = "key") val key : String,
            @Json(name = "value") val value: String
    )
}
