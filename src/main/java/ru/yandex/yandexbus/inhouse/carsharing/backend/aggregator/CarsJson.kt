/*
 * Moshi wrapper for a car list whose no-argument constructor yields an empty list.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CarsJson(@Json(name = "cars") internal val cars: List<CarJson>) {
    constructor() : this(emptyList())
}
