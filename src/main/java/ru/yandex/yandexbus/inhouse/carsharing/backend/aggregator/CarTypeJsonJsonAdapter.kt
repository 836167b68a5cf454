/*
 * Reads and writes CarTypeJson for Moshi, mapping five snake_case keys onto its properties.
 * fromJson gathers values into nullable locals, then builds a fallback object with the
 * four-argument constructor, so a missing short_name becomes DEFAULT_SHORT_NAME while an explicit
 * null for it is rejected. toJson always passes all five keys to the writer in the same order as
 * options.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarTypeJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CarTypeJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "image_url", "short_name", "name", "seats", "fuel_type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")
    /**
     * Non-null String adapter kept for short_name, the only required property.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "shortName")
    /**
     * Boxed Int, so seats may be JSON null; an absent key also leaves it null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "seats")

    override fun fromJson(reader: JsonReader): CarTypeJson {
        var imageUrl: String? = null
        var shortName: String? = null
        var name: String? = null
        var seats: Int? = null
        var fuelType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> imageUrl = this.nullableStringAdapter.fromJson(reader)
                // Example: {"short_name": null} throws here, but {} passes and later resolves to
                // "default".
                1 -> shortName = this.stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'shortName' was null at ${reader.path}")
                2 -> name = this.nullableStringAdapter.fromJson(reader)
                3 -> seats = this.nullableIntAdapter.fromJson(reader)
                4 -> fuelType = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Any key outside options is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only shortName can differ from the parsed locals here, because the other four are passed
        // straight through to the primary constructor.
        val default: CarTypeJson =
            CarTypeJson(imageUrl, name, seats, fuelType)
        return CarTypeJson(
            imageUrl = imageUrl ?: default.imageUrl,
            shortName = shortName ?: default.shortName,
            name = name ?: default.name,
            seats = seats ?: default.seats,
            fuelType = fuelType ?: default.fuelType
        )
    }

    /**
     * A non-null value is required; short_name is written with the non-null adapter because the
     * property type already guarantees a value.
     */
    override fun toJson(writer: JsonWriter, value: CarTypeJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("image_url")
            this.nullableStringAdapter.toJson(writer, value.imageUrl)
            writer.name("short_name")
            this.stringAdapter.toJson(writer, value.shortName)
            writer.name("name")
            this.nullableStringAdapter.toJson(writer, value.name)
            writer.name("seats")
            this.nullableIntAdapter.toJson(writer, value.seats)
            writer.name("fuel_type")
            this.nullableStringAdapter.toJson(writer, value.fuelType)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CarTypeJson)"
    }
}
