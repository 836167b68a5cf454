/*
 * Holds one car record read from JSON. Its scalar fields and nested telematics object are
 * nullable, and its location is decoded by the Point adapter picked through the MoshiLocation
 * qualifier. Its patches list defaults to empty when the key is absent.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.backend.converter.json.MoshiLocation

@JsonClass(generateAdapter = true)
class CarJson(
    @Json(name = "number") val number: String?,
    @Json(name = "model_id") val modelId: String?,
    @Json(name="telematics")val telematics:Telematics? ,
    @Json(name = "location") @MoshiLocation val location: Point?,
    @Json(name = "deeplink") val deeplink: String?,
    @Json(name = "patches") val patches: List<Int> = emptyList()
) {
    @JsonClass(generateAdapter = true)
    class Telematics(@Json(name="fuel_level")val fuelLevel:Int?)
}
