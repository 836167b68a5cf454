/*
 * Reads and writes CarJson.Telematics as a JSON object with one key, fuel_level, passing the value
 * through a nullable integer adapter obtained from the Moshi instance. Unknown keys are skipped,
 * and a missing or null fuel_level gives a null fuelLevel.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarJson_TelematicsJsonAdapter(moshi: Moshi) : JsonAdapter<CarJson.Telematics>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fuel_level")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java,
            emptySet(), "fuelLevel")

    override fun fromJson(reader: JsonReader): CarJson.Telematics {
        reader.beginObject()
        var fuelLevel: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fuelLevel = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarJson.Telematics(
                fuelLevel
        )
    }

    /**
     * A null Telematics is rejected here rather than written as JSON null; callers that need nulls
     * wrap this adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value: CarJson.Telematics?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fuel_level")
        nullableIntAdapter.toJson(writer, value.fuelLevel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CarJson.Telematics)"
}
