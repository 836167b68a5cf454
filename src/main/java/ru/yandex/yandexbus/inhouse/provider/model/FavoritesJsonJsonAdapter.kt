/*
 * Converts FavoritesJson to and from JSON with Moshi, handing each field to a child adapter that
 * is looked up once when the adapter is built. Reading walks the object's keys and matches each
 * one by index against a fixed option list. Each value goes into a nullable local, and the object
 * is built only after the closing brace, so keys may arrive in any order. Writing emits the four
 * keys in a fixed order. Every field is required and must be non-null.
 */
package ru.yandex.yandexbus.inhouse.provider.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class FavoritesJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FavoritesJson>() {
    /**
     * The position of each name here is the index that selectName returns, so this list must stay
     * aligned with the 0..3 branches in fromJson; reordering it would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp",
            "uid",
            "stops",
            "transports")

    /**
     * A single primitive long adapter serves both timestamp and uid.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "timestamp")

    private val listOfStopJsonAdapter: JsonAdapter<List<StopJson>> =
            moshi.adapter<List<StopJson>>(Types.newParameterizedType(List::class.java,
            StopJson::class.java), emptySet(), "stops")

    private val listOfTransportJsonAdapter: JsonAdapter<List<TransportJson>> =
            moshi.adapter<List<TransportJson>>(Types.newParameterizedType(List::class.java,
            TransportJson::class.java), emptySet(), "transports")

    override fun fromJson(reader: JsonReader): FavoritesJson {
        var timestamp: Long? = null
        var uid: Long? = null
        var stops: List<StopJson>? = null
        var transports: List<TransportJson>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails right away. This differs from an
                // absent key, which is caught only after the loop.
                0 -> timestamp = longAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'timestamp' was null at ${reader.path}")
                1 -> uid = longAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'uid' was null at ${reader.path}")
                2 -> stops = listOfStopJsonAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'stops' was null at ${reader.path}")
                3 -> transports = listOfTransportJsonAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'transports' was null at ${reader.path}")
                -1 -> {
                    // Both the unknown name and its value are skipped, so extra fields do not
                    // break reading and the reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, once the whole object has been consumed. A
        // duplicate key simply overwrites the earlier value, so the last occurrence wins.
        val result = FavoritesJson(
                timestamp = timestamp ?: throw JsonDataException("Required property 'timestamp' missing at ${reader.path}"),
                uid = uid ?: throw JsonDataException("Required property 'uid' missing at ${reader.path}"),
                stops = stops ?: throw JsonDataException("Required property 'stops' missing at ${reader.path}"),
                transports = transports ?: throw JsonDataException("Required property 'transports' missing at ${reader.path}")
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: FavoritesJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)
        writer.name("stops")
        listOfStopJsonAdapter.toJson(writer, value.stops)
        writer.name("transports")
        listOfTransportJsonAdapter.toJson(writer, value.transports)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FavoritesJson)"
}
