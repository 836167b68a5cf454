/*
 * Converts one car object between JSON and CarJson with Moshi, reading fourteen known keys and
 * writing the same fourteen back. Values go through per-type child adapters that are looked up
 * once from the Moshi instance in the constructor. fromJson collects each key into a local, then
 * replaces any value still null with the matching property of a CarJson built by the
 * twelve-argument constructor. Keys are matched by position in options, so options, the when
 * branches and the names in toJson must stay in the same order.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CarJson>() {
    /**
     * The index of each name here is what selectName returns, so "operator" arrives as 10 and ends
     * up in operatorName; inserting a name shifts every later branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "deeplink", "tariff", "local_id", "address", "color", "fuel",
        "is_free", "lat", "lon", "operator", "model", "plate_number", "transmission")

    /**
     * All nine string keys share this one adapter; the "id" label does not tie it to that field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableTariffJsonAdapter: JsonAdapter<TariffJson?> =
        moshi.adapter(TariffJson::class.java, emptySet(), "tariff")
    /**
     * Primitive-type adapter, so fuel cannot be null on read: a JSON null for fuel ends in
     * JsonDataException.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "fuel")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "free")
    /**
     * Boxed Double, so lat and lon accept JSON null, unlike fuel.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): CarJson {
        // Each local starts as null, meaning the key was not seen; if a key appears twice, the
        // later value wins because each branch just overwrites.
        var id: String? = null
        var deeplink: String? = null
        var tariff: TariffJson? = null
        var localId: String? = null
        var address: String? = null
        var color: String? = null
        var fuel: Double? = null
        var free: Boolean? = null
        var lat: Double? = null
        var lon: Double? = null
        var operator: String? = null
        var model: String? = null
        var plateNumber: String? = null
        var transmission: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against the prepared options and returns -1 for any
            // other name.
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                1 -> deeplink = this.nullableStringAdapter.fromJson(reader)
                2 -> tariff = this.nullableTariffJsonAdapter.fromJson(reader)
                3 -> localId = this.nullableStringAdapter.fromJson(reader)
                4 -> address = this.nullableStringAdapter.fromJson(reader)
                5 -> color = this.nullableStringAdapter.fromJson(reader)
                6 -> fuel = this.doubleAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'fuel' was null at ${reader.path}")
                7 -> free = this.booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'free' was null at ${reader.path}")
                8 -> lat = this.nullableDoubleAdapter.fromJson(reader)
                9 -> lon = this.nullableDoubleAdapter.fromJson(reader)
                10 -> operator = this.nullableStringAdapter.fromJson(reader)
                11 -> model = this.nullableStringAdapter.fromJson(reader)
                12 -> plateNumber = this.nullableStringAdapter.fromJson(reader)
                13 -> transmission = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, for example an extra "price" field, are dropped together with
                    // their whole value, nested objects included, so added fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // fuel and free are not passed here, so their fallback comes from the shorter constructor;
        // this object is built on every call, even when all keys were present.
        val default: CarJson =
            CarJson(id, deeplink, tariff, localId, address, color, lat, lon, operator, model, plateNumber, transmission)
        // Each argument uses the parsed value unless it is still null, so a response without
        // "is_free" gets default.free instead of failing.
        return CarJson(
            id ?: default.id,
            deeplink ?: default.deeplink,
            tariff ?: default.tariff,
            localId ?: default.localId,
            address ?: default.address,
            color ?: default.color,
            fuel ?: default.fuel,
            free ?: default.free,
            lat ?: default.lat,
            lon ?: default.lon,
            operator ?: default.operatorName,
            model ?: default.model,
            plateNumber ?: default.plateNumber,
            transmission ?: default.transmission
        )
    }

    /**
     * Emits all fourteen keys every time, in options order, with free under "is_free" and
     * operatorName under "operator", so fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, value: CarJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.nullableStringAdapter.toJson(writer, value.id)
            writer.name("deeplink")
            this.nullableStringAdapter.toJson(writer, value.deeplink)
            writer.name("tariff")
            this.nullableTariffJsonAdapter.toJson(writer, value.tariff)
            writer.name("local_id")
            this.nullableStringAdapter.toJson(writer, value.localId)
            writer.name("address")
            this.nullableStringAdapter.toJson(writer, value.address)
            writer.name("color")
            this.nullableStringAdapter.toJson(writer, value.color)
            writer.name("fuel")
            this.doubleAdapter.toJson(writer, value.fuel)
            writer.name("is_free")
            this.booleanAdapter.toJson(writer, value.free)
            writer.name("lat")
            this.nullableDoubleAdapter.toJson(writer, value.lat)
            writer.name("lon")
            this.nullableDoubleAdapter.toJson(writer, value.lon)
            writer.name("operator")
            this.nullableStringAdapter.toJson(writer, value.operatorName)
            writer.name("model")
            this.nullableStringAdapter.toJson(writer, value.model)
            writer.name("plate_number")
            this.nullableStringAdapter.toJson(writer, value.plateNumber)
            writer.name("transmission")
            this.nullableStringAdapter.toJson(writer, value.transmission)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CarJson)"
    }
}
