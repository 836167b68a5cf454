/*
 * Reads and writes the CarsJson wrapper by handing the "cars" array to a List<CarJson> adapter
 * that Moshi resolves, which in turn uses the CarJson adapter for each element. A missing "cars"
 * key yields an empty list through CarsJson(), while an explicit null is rejected.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CarsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CarsJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cars")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi picks the CarJson adapter for
     * each array entry instead of a raw list adapter.
     */
    private val listOfCarJsonAdapter: JsonAdapter<List<CarJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CarJson::class.java), emptySet(), "cars")

    override fun fromJson(reader: JsonReader): CarsJson {
        var cars: List<CarJson>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // {"cars": null} throws here; {} falls through to the empty-list default below.
                0 -> cars = this.listOfCarJsonAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'cars' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val default: CarsJson =
            CarsJson()
        return CarsJson(
            cars = cars ?: default.cars
        )
    }

    override fun toJson(writer: JsonWriter, value: CarsJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("cars")
            this.listOfCarJsonAdapter.toJson(writer, value.cars)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CarsJson)"
    }
}
