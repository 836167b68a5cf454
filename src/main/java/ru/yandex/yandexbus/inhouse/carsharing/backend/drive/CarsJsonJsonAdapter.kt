/*
 * Converts between CarsJson and a JSON object with the keys cars, models and property_patches,
 * where property_patches maps to the carPropertyPatches property. Moshi assembles a parameterized
 * adapter for each collection from the element adapters, so cars, model values and patches are
 * each decoded by their own adapter. fromJson treats every key as optional but rejects a key that
 * is present with a null value. A missing key takes the constructor default from a CarsJson built
 * with no arguments, so an absent collection becomes empty rather than null.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CarsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CarsJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cars", "models",
            "property_patches")

    private val listOfCarJsonAdapter: JsonAdapter<List<CarJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CarJson::class.java),
                    emptySet(), "cars")

    private val mapOfStringCarModelJsonAdapter: JsonAdapter<Map<String, CarModelJson>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, CarModelJson::class.java),
                    emptySet(), "models")

    private val listOfCarPatchJsonAdapter: JsonAdapter<List<CarPatchJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CarPatchJson::class.java),
                    emptySet(), "carPropertyPatches")

    override fun fromJson(reader: JsonReader): CarsJson {
        var cars: List<CarJson>? = null
        var models: Map<String, CarModelJson>? = null
        var carPropertyPatches: List<CarPatchJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, since each branch reassigns its local.
            when (reader.selectName(this.options)) {
                0 -> {
                    cars = this.listOfCarJsonAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'cars' was null at ${reader.path}")
                }
                1 -> {
                    models = this.mapOfStringCarModelJsonAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'models' was null at ${reader.path}")
                }
                2 -> {
                    carPropertyPatches = this.listOfCarPatchJsonAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'carPropertyPatches' was null at ${reader.path}")
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The no-argument CarsJson that @JvmOverloads makes available supplies the declared
        // defaults. For example, {"cars": []} yields the empty cars list from the input, plus an
        // empty models map and an empty patch list from this instance.
        val json = CarsJson()
        return CarsJson(
                cars = cars ?: json.cars,
                models = models ?: json.models,
                carPropertyPatches = carPropertyPatches ?: json.carPropertyPatches
        )
    }

    override fun toJson(writer: JsonWriter, value: CarsJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cars")
        this.listOfCarJsonAdapter.toJson(writer, value.cars)
        // DriveApi.MODELS holds "models", the same key fromJson matches, so written output reads
        // back into the same field.
        writer.name(DriveApi.MODELS)
        this.mapOfStringCarModelJsonAdapter.toJson(writer, value.models)
        writer.name("property_patches")
        this.listOfCarPatchJsonAdapter.toJson(writer, value.carPropertyPatches)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CarsJson").append(')')
    }
}
