/*
 * Reads and writes StopJson as a JSON object with Moshi, using child adapters obtained once per
 * instance. fromJson collects each recognised key into a nullable local and skips unknown keys. It
 * builds the stop after the closing brace, so key order does not matter. The rules differ by
 * field: id, stop_id, latitude and longitude must be present and non-null. title may be missing or
 * null. tags and children may be missing but not null. toJson writes the seven keys in a fixed
 * order.
 */
package ru.yandex.yandexbus.inhouse.provider.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class StopJsonJsonAdapter(moshi: Moshi) : JsonAdapter<StopJson>() {
    /**
     * These positions are the indices that selectName yields and must match the 0..6 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "stop_id",
            "title",
            "tags",
            "latitude",
            "longitude",
            "children")

    /**
     * Shared by id and stop_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Uses the same String type as stringAdapter, but its result is stored without a null check,
     * so title accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "title")

    /**
     * Used for both tags and children.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "tags")

    /**
     * Shared by latitude and longitude and requested with the primitive double type.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
            emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): StopJson {
        var id: String? = null
        var stopId: String? = null
        var title: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var tags: List<String>? = null
        var children: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are discarded without affecting any field.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> stopId = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'stopId' was null at ${reader.path}")
                // No check here, so an absent title and a JSON null title both leave the local
                // null.
                2 -> title = nullableStringAdapter.fromJson(reader)
                // A tags key that is present but null still throws, even though a missing tags key
                // is allowed below.
                3 -> tags = listOfStringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'tags' was null at ${reader.path}")
                4 -> latitude = doubleAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'latitude' was null at ${reader.path}")
                5 -> longitude = doubleAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'longitude' was null at ${reader.path}")
                6 -> children = listOfStringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'children' was null at ${reader.path}")
            }
        }
        reader.endObject()
        // Missing tags or children become empty lists. For example,
        // {"id":"a","stop_id":"b","latitude":1.0,"longitude":2.0} yields a stop with a null title
        // and no tags or children. Leaving out any of id, stop_id, latitude or longitude throws
        // here instead.
        val result = StopJson(
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                stopId = stopId ?: throw JsonDataException("Required property 'stopId' missing at ${reader.path}"),
                title = title,
                tags = tags ?: emptyList(),
                latitude = latitude ?: throw JsonDataException("Required property 'latitude' missing at ${reader.path}"),
                longitude = longitude ?: throw JsonDataException("Required property 'longitude' missing at ${reader.path}"),
                children = children ?: emptyList()
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: StopJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("stop_id")
        stringAdapter.toJson(writer, value.stopId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value.tags)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("children")
        listOfStringAdapter.toJson(writer, value.children)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StopJson)"
}
