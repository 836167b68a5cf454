/*
 * Converts between a JSON car object and DetailedCarJson with Moshi. fromJson walks the object's
 * keys, matches each one to a position in options, and hands its value to one of five nested
 * adapters held as fields. toJson writes the same sixteen keys back in a fixed order from the
 * object's properties. Several JSON keys differ from the properties they fill: operator_obj fills
 * operatorObj, local_id fills localId, and is_free fills free. Only is_free must be non-null when
 * it is present; every other key may be absent or null.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetailedCarJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DetailedCarJson>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on it, so inserting or reordering a name means renumbering those branches;
     * for example, is_free sits at index 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "address", "deeplink", "tariff", "photo",
            "operator_obj", "model_obj", "local_id", "color", "fuel", "is_free", "lat", "lon", "operator", "model",
            "plate_number")

    /**
     * One string adapter serves every string key, and the last argument names the property it was
     * first requested for.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(),
            "id")

    private val nullableTariffJsonAdapter: JsonAdapter<TariffJson?> = moshi.adapter(TariffJson::class.java,
            emptySet<Annotation>(), "tariff")

    private val nullableOperatorJsonAdapter: JsonAdapter<OperatorJson?> = moshi.adapter(OperatorJson::class.java,
            emptySet<Annotation>(), "operatorInfo")

    private val nullableCarTypeJsonAdapter: JsonAdapter<CarTypeJson?> = moshi.adapter(CarTypeJson::class.java,
            emptySet<Annotation>(), "modelObj")

    /**
     * javaObjectType asks for the boxed Double, so a JSON null comes back as null instead of
     * failing as a primitive would.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet<Annotation>(), "fuel")

    /**
     * This adapter is typed as non-null Boolean, but fromJson can still return null for a JSON
     * null, and the is_free branch turns that into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet<Annotation>(),
            "free")

    override fun fromJson(reader: JsonReader): DetailedCarJson {
        reader.beginObject()
        // Each local starts as null and stays null when its key is absent; if a key appears twice,
        // the later value wins.
        var id: String? = null
        var address: String? = null
        var deeplink: String? = null
        var tariff: TariffJson? = null
        var photo: String? = null
        var operatorInfo: OperatorJson? = null
        var modelObj: CarTypeJson? = null
        var carId: String? = null
        var color: String? = null
        var fuel: Double? = null
        var free: Boolean? = null
        var lat: Double? = null
        var lon: Double? = null
        var operatorName: String? = null
        var model: String? = null
        var plateNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> address = nullableStringAdapter.fromJson(reader)
                2 -> deeplink = nullableStringAdapter.fromJson(reader)
                3 -> tariff = nullableTariffJsonAdapter.fromJson(reader)
                4 -> photo = nullableStringAdapter.fromJson(reader)
                5 -> operatorInfo = nullableOperatorJsonAdapter.fromJson(reader)
                6 -> modelObj = nullableCarTypeJsonAdapter.fromJson(reader)
                7 -> carId = nullableStringAdapter.fromJson(reader)
                8 -> color = nullableStringAdapter.fromJson(reader)
                9 -> fuel = nullableDoubleAdapter.fromJson(reader)
                // A literal null for is_free throws JsonDataException with the reader's path, such
                // as $.is_free, while a missing is_free leaves free null so it falls back below.
                10 -> free = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'free' was null at ${reader.path}")
                11 -> lat = nullableDoubleAdapter.fromJson(reader)
                12 -> lon = nullableDoubleAdapter.fromJson(reader)
                13 -> operatorName = nullableStringAdapter.fromJson(reader)
                14 -> model = nullableStringAdapter.fromJson(reader)
                15 -> plateNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come first because selectName leaves an unmatched name
                    // unconsumed; skipValue then drops the whole value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built without 'free' so that its default value is available below.
        val _default = DetailedCarJson(
                id,
                address,
                deeplink,
                tariff,
                photo,
                operatorInfo,
                modelObj,
                carId,
                color,
                fuel,
                lat,
                lon,
                operatorName,
                model,
                plateNumber
        )
        // When is_free was absent, free takes whatever default DetailedCarJson declares for that
        // property, read from _default.
        return DetailedCarJson(
                id ?: _default.id,
                address ?: _default.address,
                deeplink ?: _default.deeplink,
                tariff ?: _default.tariff,
                photo ?: _default.photo,
                operatorInfo ?: _default.operatorObj,
                modelObj ?: _default.modelObj,
                carId ?: _default.localId,
                color ?: _default.color,
                fuel ?: _default.fuel,
                free ?: _default.free,
                lat ?: _default.lat,
                lon ?: _default.lon,
                operatorName ?: _default.operatorName,
                model ?: _default.model,
                plateNumber ?: _default.plateNumber
        )
    }

    /**
     * A null value throws instead of writing a JSON null, and wrapping the adapter with nullSafe()
     * is what handles nulls.
     */
    override fun toJson(writer: JsonWriter, value: DetailedCarJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its property is null; whether null pairs reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value.deeplink)
        writer.name("tariff")
        nullableTariffJsonAdapter.toJson(writer, value.tariff)
        writer.name("photo")
        nullableStringAdapter.toJson(writer, value.photo)
        writer.name("operator_obj")
        nullableOperatorJsonAdapter.toJson(writer, value.operatorObj)
        writer.name("model_obj")
        nullableCarTypeJsonAdapter.toJson(writer, value.modelObj)
        writer.name("local_id")
        nullableStringAdapter.toJson(writer, value.localId)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("fuel")
        nullableDoubleAdapter.toJson(writer, value.fuel)
        writer.name("is_free")
        booleanAdapter.toJson(writer, value.free)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lon")
        nullableDoubleAdapter.toJson(writer, value.lon)
        writer.name("operator")
        nullableStringAdapter.toJson(writer, value.operatorName)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value.model)
        writer.name("plate_number")
        nullableStringAdapter.toJson(writer, value.plateNumber)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type, which shows up when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(DetailedCarJson)"
    }
}
