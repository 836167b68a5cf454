package ru.yandex.yandexbus.inhouse.backend.converter.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import com.yandex.mapkit.geometry.Point

/**
 * Deserializes [Point] from json object:
 * { "lat": 1.0, "lon": 2.0 }
 */
class LocationAdapter {

    /**
     * Serialization is not supported, so this adapter only reads points.
     */
    @ToJson
    fun toJson(@MoshiLocation point: Point): String = throw NotImplementedError()

    /*
    * From example above from json will be deserialized like that:
    * json object - Map[String,String]
    * value1 = get Lat or lat key
    * value2 = get Lon or lon key
    * Point(val1, val2)
    */
    @FromJson
    @MoshiLocation
    fun fromJson(map: Map<String, String>): Point {
        val latitude = map["Lat"] ?: map["lat"] ?: throw JsonDataException("no latitude")
        val longitude = map["Lon"] ?: map["lon"] ?: throw JsonDataException("no longitude")
        return Point(latitude.toDouble(), longitude.toDouble())
    }
}
