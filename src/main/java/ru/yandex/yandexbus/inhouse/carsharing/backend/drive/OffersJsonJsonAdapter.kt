/*
 * Reads and writes OffersJson as a JSON object with a single offers array, parsing each element
 * with the OfferJson adapter that Moshi finds for List<OfferJson>. A missing offers key falls back
 * to the empty list from the no-argument constructor, while an explicit null is rejected with
 * JsonDataException; other keys are skipped.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OffersJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OffersJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("offers")

    /**
     * The parameterized List type makes Moshi build a list adapter that parses every element as
     * OfferJson.
     */
    private val listOfOfferJsonAdapter: JsonAdapter<List<OfferJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OfferJson::class.java), emptySet(), "offers")

    override fun fromJson(reader: JsonReader): OffersJson {
        var offers: List<OfferJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"offers": null} throws here, while {} never enters this branch and
                // ends with an empty list.
                0 -> offers = listOfOfferJsonAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'offers' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OffersJson(
                offers = offers ?: OffersJson().offers
        )
    }

    override fun toJson(writer: JsonWriter, value: OffersJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offers")
        listOfOfferJsonAdapter.toJson(writer, value.offers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OffersJson)"
}
