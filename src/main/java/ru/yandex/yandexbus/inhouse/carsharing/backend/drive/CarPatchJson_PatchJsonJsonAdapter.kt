/*
 * Converts between CarPatchJson.PatchJson and a JSON object whose key and value entries are both
 * required, non-null strings, read and written through one shared String adapter. fromJson rejects
 * an explicit null as soon as it reads one, rejects a missing entry after the object closes, and
 * skips unknown keys. toJson writes key and then value, and refuses a null PatchJson.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarPatchJson_PatchJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CarPatchJson.PatchJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    override fun fromJson(reader: JsonReader): CarPatchJson.PatchJson {
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null " +
                            "value 'key' was null at ${reader.path}")
                }
                1 -> {
                    value = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null " +
                            "value 'value_' was null at " + reader.path)
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped
                    // together with its value, which may be a whole nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"key": "a"} gets through the loop but throws here, because value was never
        // assigned.
        return CarPatchJson.PatchJson(
                key = key ?: throw JsonDataException("Required property 'key' missing at " +
                        reader.path),
                value = value ?: throw JsonDataException("Required property 'value_' missing at "
                        + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, value: CarPatchJson.PatchJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CarPatchJson.PatchJson").append(')')
    }
}
