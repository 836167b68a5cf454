/*
 * Holds a car list response: cars, models keyed by string, and property patches, each defaulting
 * to empty when not supplied.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CarsJson @JvmOverloads constructor(
        @Json(name = "cars") val cars: List<CarJson> = listOf(),
        @Json(name = "models") val models: Map<String, CarModelJson> = mapOf(),
        @Json(name = "property_patches") val carPropertyPatches: List<CarPatchJson> = listOf()
)
