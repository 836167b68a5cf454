/*
 * Reads and writes CarModelJson.TagJson as a JSON object keyed tag_name, comment and priority,
 * with the JSON key tag_name mapped to the tagName property. Both strings share one nullable
 * String adapter, and priority uses a nullable boxed Int adapter. Any field may be absent or null,
 * and it then stays null. Keys may come in any order, and if a key repeats, the last occurrence
 * wins because each branch simply reassigns its local.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarModelJson_TagJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CarModelJson.TagJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tag_name", "comment", "priority")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "priority")

    override fun fromJson(reader: JsonReader): CarModelJson.TagJson {
        var tagName: String? = null
        var comment: String? = null
        var priority: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tagName = nullableStringAdapter.fromJson(reader)
                1 -> comment = nullableStringAdapter.fromJson(reader)
                2 -> priority = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarModelJson.TagJson(
                tagName = tagName,
                comment = comment,
                priority = priority
        )
    }

    override fun toJson(writer: JsonWriter, value: CarModelJson.TagJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag_name")
        nullableStringAdapter.toJson(writer, value.tagName)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("priority")
        nullableIntAdapter.toJson(writer, value.priority)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CarModelJson.TagJson").append(')')
    }
}
