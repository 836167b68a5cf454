/*
 * Converts between JSON objects with the keys id, name, value and position and
 * CarModelJson.SpecJson. The three string fields share one nullable String adapter, and position
 * uses a nullable boxed Int adapter; both come from the Moshi instance at construction. fromJson
 * reads keys in any order into local variables and builds the result only after the object closes.
 * So every field is optional, and a missing key leaves it null. toJson writes the four keys in a
 * fixed order, whatever order the input had.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarModelJson_SpecJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CarModelJson.SpecJson>() {
    /**
     * The position of each name in this list is the case number that selectName returns in
     * fromJson, so reordering the list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "value", "position")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, which reads a JSON null as
     * null instead of failing on it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "position")

    override fun fromJson(reader: JsonReader): CarModelJson.SpecJson {
        var id: String? = null
        var name: String? = null
        var value: String? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> value = nullableStringAdapter.fromJson(reader)
                3 -> position = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarModelJson.SpecJson(
                id = id,
                name = name,
                value = value,
                position = position
        )
    }

    override fun toJson(writer: JsonWriter, value: CarModelJson.SpecJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CarModelJson.SpecJson").append(')')
    }
}
