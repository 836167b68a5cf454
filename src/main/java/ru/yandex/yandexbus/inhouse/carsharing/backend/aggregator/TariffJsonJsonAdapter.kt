/*
 * Converts a tariff object holding usage, discount and parking numbers to TariffJson and back. All
 * three share one boxed Double adapter, so each may be absent or null. Unknown keys are skipped,
 * and a repeated key keeps its last value.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TariffJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TariffJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("usage", "discount", "parking")

    /**
     * The boxed Double type lets a JSON null come back as null rather than failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet<Annotation>(), "usage")

    override fun fromJson(reader: JsonReader): TariffJson {
        reader.beginObject()
        var usage: Double? = null
        var discount: Double? = null
        var parking: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> usage = nullableDoubleAdapter.fromJson(reader)
                1 -> discount = nullableDoubleAdapter.fromJson(reader)
                2 -> parking = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"usage": 5.5, "extra": 1} yields TariffJson(5.5, null, null), with extra
        // skipped.
        return TariffJson(
                usage,
                discount,
                parking
        )
    }

    /**
     * A null value throws; otherwise all three keys are written in the fixed order usage,
     * discount, parking.
     */
    override fun toJson(writer: JsonWriter, value: TariffJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("usage")
        nullableDoubleAdapter.toJson(writer, value.usage)
        writer.name("discount")
        nullableDoubleAdapter.toJson(writer, value.discount)
        writer.name("parking")
        nullableDoubleAdapter.toJson(writer, value.parking)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TariffJson)"
    }
}
