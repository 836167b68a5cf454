/*
 * JSON model holding a list of offers, which is empty when built without arguments.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OffersJson(
        @Json(name = "offers") val offers: List<OfferJson>
) {
    constructor() : this(emptyList())
}
