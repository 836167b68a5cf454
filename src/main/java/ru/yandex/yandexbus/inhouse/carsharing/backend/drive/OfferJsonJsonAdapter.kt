/*
 * Converts OfferJson to and from a JSON object with the keys discount, parking and riding, using
 * Moshi adapters for nullable Double and Int. Reading walks the object key by key into local
 * variables, so a missing key and an explicit null both leave that field null, and unlisted keys
 * are skipped. Writing emits the three keys in a fixed order.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OfferJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OfferJson>() {
    /**
     * The position of each name here is what selectName returns below, so this order must match
     * the when branches 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discount", "parking", "riding")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "discount")

    /**
     * One Int adapter serves both parking and riding.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "parking")

    override fun fromJson(reader: JsonReader): OfferJson {
        var discount: Double? = null
        var parking: Int? = null
        var riding: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options gives -1, e.g. {"price": 5} takes the skip branch; a repeated
            // known key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> discount = nullableDoubleAdapter.fromJson(reader)
                1 -> parking = nullableIntAdapter.fromJson(reader)
                2 -> riding = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields OfferJson(null, null, null).
        return OfferJson(
                discount,
                parking,
                riding
        )
    }

    override fun toJson(writer: JsonWriter, value: OfferJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discount")
        nullableDoubleAdapter.toJson(writer, value.discount)
        writer.name("parking")
        nullableIntAdapter.toJson(writer, value.parking)
        writer.name("riding")
        nullableIntAdapter.toJson(writer, value.riding)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OfferJson)"
}
