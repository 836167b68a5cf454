/*
 * Maps the operator icons object, with its keys map and map_selected, to
 * OperatorJson.OperatorIcons and back, using a single nullable string adapter. fromJson fills
 * normal from map and pressed from map_selected and ignores any other keys. toJson writes the map
 * and mapSelected properties under the same two keys.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OperatorJson_OperatorIconsJsonAdapter(moshi: Moshi) : JsonAdapter<OperatorJson.OperatorIcons>() {
    private val options: JsonReader.Options = JsonReader.Options.of("map", "map_selected")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "normal")

    override fun fromJson(reader: JsonReader): OperatorJson.OperatorIcons {
        reader.beginObject()
        var normal: String? = null
        var pressed: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> normal = nullableStringAdapter.fromJson(reader)
                1 -> pressed = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, normal then pressed, so an object with neither key yields
        // OperatorIcons with two nulls.
        return OperatorJson.OperatorIcons(
                normal,
                pressed
        )
    }

    /**
     * A null value throws here instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: OperatorJson.OperatorIcons?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("map")
        nullableStringAdapter.toJson(writer, value.map)
        writer.name("map_selected")
        nullableStringAdapter.toJson(writer, value.mapSelected)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OperatorJson.OperatorIcons)"
    }
}
