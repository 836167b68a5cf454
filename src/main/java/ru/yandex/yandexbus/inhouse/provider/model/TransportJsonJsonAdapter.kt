/*
 * Converts TransportJson to and from a JSON object with Moshi. fromJson reads keys in any order
 * into nullable locals, matching them by index against a fixed option list and skipping unknown
 * ones. It builds the transport once the object ends. id, title, line_id and type must be present
 * and non-null. tags may be absent, which yields an empty list, but an explicit null is rejected.
 * toJson writes all five keys in a fixed order.
 */
package ru.yandex.yandexbus.inhouse.provider.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class TransportJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TransportJson>() {
    /**
     * This order gives the indices 0..4 handled in fromJson, so the two must be kept in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "title",
            "tags",
            "line_id",
            "type")

    /**
     * One String adapter serves all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "tags")

    override fun fromJson(reader: JsonReader): TransportJson {
        var id: String? = null
        var title: String? = null
        var tags: List<String>? = null
        var lineId: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> title = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                // A tags key whose value is null throws here, unlike a missing tags key, which
                // becomes an empty list.
                2 -> tags = listOfStringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'tags' was null at ${reader.path}")
                3 -> lineId = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'lineId' was null at ${reader.path}")
                4 -> type = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only here. For example, an object with id, title and type but
        // no line_id throws "Required property 'lineId' missing". A repeated key keeps its last
        // value.
        val result = TransportJson(
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
                tags = tags ?: emptyList(),
                lineId = lineId ?: throw JsonDataException("Required property 'lineId' missing at ${reader.path}"),
                type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}")
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: TransportJson?) {
        // Passing null throws rather than writing a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value.tags)
        writer.name("line_id")
        stringAdapter.toJson(writer, value.lineId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransportJson)"
}
