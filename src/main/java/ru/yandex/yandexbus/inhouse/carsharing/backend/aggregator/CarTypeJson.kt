/*
 * Moshi model for a car type whose short_name is required, with a four-argument constructor that
 * fills it with DEFAULT_SHORT_NAME.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CarTypeJson(
    @Json(name = "image_url")
    internal val imageUrl: String?,
    @Json(name = "short_name")
    internal val shortName: String,
    @Json(name = "name")
    internal val name: String?,
    @Json(name = "seats")
    internal val seats: Int?,
    @Json(name = "fuel_type")
    internal val fuelType: String?
) {
    /**
     * The generated adapter calls this to obtain the fallback shortName when the key is absent.
     */
    constructor(
        imageUrl: String?,
        name: String?,
        seats: Int?,
        fuelType: String?
    ) : this(
        imageUrl = imageUrl,
        shortName = DEFAULT_SHORT_NAME,
        name = name,
        seats = seats,
        fuelType = fuelType
    )

    companion object {
        const val DEFAULT_SHORT_NAME = "default"
    }
}
