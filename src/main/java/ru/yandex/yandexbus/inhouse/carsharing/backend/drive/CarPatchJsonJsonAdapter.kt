/*
 * Converts between CarPatchJson and a JSON object with the required keys index and patches. The
 * index goes through a primitive Int adapter. The patches list goes through a List<PatchJson>
 * adapter that Moshi builds from the element adapter, so the PatchJson adapter parses each patch.
 * fromJson collects both values in nullable locals. It rejects an explicit null as it reads, and a
 * missing key only after the object closes, so key order in the input does not matter.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CarPatchJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CarPatchJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("index", "patches")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    private val listOfPatchJsonAdapter: JsonAdapter<List<CarPatchJson.PatchJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    CarPatchJson.PatchJson::class.java), emptySet(), "patches")

    override fun fromJson(reader: JsonReader): CarPatchJson {
        var index: Int? = null
        var patches: List<CarPatchJson.PatchJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result from the adapter becomes a JsonDataException that carries the
                // reader's current path.
                0 -> {
                    index = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value " +
                            "'id' was null at ${reader.path}")
                }
                1 -> {
                    patches = listOfPatchJsonAdapter.fromJson(reader) ?:
                            throw JsonDataException("Non-null value 'patches' was null at " + reader.path)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject. For example, {"index": 3} with no patches key fails
        // here; it does not yield an empty list.
        return CarPatchJson(
                index = index ?: throw JsonDataException("Required property 'id' missing " +
                        "at ${reader.path}"),
                patches = patches ?: throw JsonDataException("Required property 'patches' missing " +
                        "at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: CarPatchJson?) {
        if (value == null) {
            throw NullPointerException("value was null!" +
                    " Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("patches")
        listOfPatchJsonAdapter.toJson(writer, value.patches)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CarPatchJson").append(')')
    }
}
