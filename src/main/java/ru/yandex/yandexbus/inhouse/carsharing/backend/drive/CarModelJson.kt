/*
 * Holds a car model record read from JSON. It has nullable text fields and image URLs, a nullable
 * car count, and two nested lists of tag and specification entries that default to empty when
 * their keys are absent.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CarModelJson(
        @Json(name = "code") val code: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "short_name") val shortName: String?,
        @Json(name = "manufacturer") val manufacturer: String?,
        @Json(name = "fuel_type") val fuelType: String?,
        @Json(name = "fuel_cap_side") val fuelCapSide: String?,
        @Json(name = "cars_count") val carsCount: Int?,
        @Json(name = "default_tags") val defaultTags: List<TagJson> = emptyList(),
        @Json(name = "specifications") val specifications: List<SpecJson> = emptyList(),
        @Json(name = "image_small_url") val imageSmallUrl: String?,
        @Json(name = "image_large_url") val imageLargeUrl: String?,
        @Json(name = "image_pin_url_2x") val imagePinUrl2x: String?,
        @Json(name = "image_pin_url_3x") val imagePinUrl3x: String?,
        @Json(name = "image_map_url_2x") val imageMapUrl2x: String?,
        @Json(name = "image_map_url_3x") val imageMapUrl3x: String?
) {
    /**
     * One default tag entry; every field is nullable, so an entry carrying only a tag name is
     * accepted.
     */
    @JsonClass(generateAdapter = true)
    class TagJson(
            @Json(name = "tag_name") val tagName: String?,
            @Json(name = "comment") val comment: String?,
            @Json(name = "priority") val priority: Int?
    )

    /**
     * One specification line; its value is kept as text whatever it describes, and position is a
     * nullable integer.
     */
    @JsonClass(generateAdapter = true)
    class SpecJson(
            @Json(name = "id") val id: String?,
            @Json(name = "name") val name: String?,
            @Json(name = "value") val value: String?,
            @Json(name = "position") val position: Int?

    )
}
