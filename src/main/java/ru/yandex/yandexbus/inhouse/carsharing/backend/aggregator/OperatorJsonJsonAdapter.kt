/*
 * Reads and writes an operator JSON object as OperatorJson with Moshi. fromJson maps ten known
 * keys onto locals through options, skips any other key, and passes the locals positionally to the
 * OperatorJson constructor. toJson writes the same ten keys in the same order. Every field is
 * nullable, so an absent or null key just leaves a null. The color key goes through an adapter
 * chosen by the MoshiColor qualifier rather than a plain MoshiColorData adapter.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import ru.yandex.yandexbus.inhouse.backend.converter.json.MoshiColor
import ru.yandex.yandexbus.inhouse.backend.converter.json.MoshiColorData

class OperatorJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OperatorJson>() {
    /**
     * selectName returns the index of the matched name here, and that index drives the branches in
     * fromJson; short_name, android_store_url and faq_url are the snake-case forms of the
     * properties they fill.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "short_name", "phone", "website",
            "android_store_url", "faq_url", "info", "icons", "currency", "color")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(),
            "name")

    private val nullableOperatorIconsAdapter: JsonAdapter<OperatorJson.OperatorIcons?> =
            moshi.adapter(OperatorJson.OperatorIcons::class.java, emptySet<Annotation>(), "operatorIcons")

    private val nullableCurrencyJsonAdapter: JsonAdapter<CurrencyJson?> = moshi.adapter(CurrencyJson::class.java,
            emptySet<Annotation>(), "currency")

    /**
     * Types.getFieldJsonQualifierAnnotations reads the annotation on this field back by the
     * field-name string, so Moshi returns the adapter registered for MoshiColor-qualified
     * MoshiColorData; renaming the field without updating that string would break the lookup.
     */
    @field:MoshiColor
    private val nullableMoshiColorDataAtMoshiColorAdapter: JsonAdapter<MoshiColorData?> =
            moshi.adapter(MoshiColorData::class.java,
            Types.getFieldJsonQualifierAnnotations(javaClass,
                    "nullableMoshiColorDataAtMoshiColorAdapter"), "_color")

    override fun fromJson(reader: JsonReader): OperatorJson {
        reader.beginObject()
        var name: String? = null
        var shortName: String? = null
        var phone: String? = null
        var website: String? = null
        var androidStoreUrl: String? = null
        var faqUrl: String? = null
        var info: String? = null
        var operatorIcons: OperatorJson.OperatorIcons? = null
        var currency: CurrencyJson? = null
        var color: MoshiColorData? = null
        while (reader.hasNext()) {
            // An unmatched key gives -1 and is skipped, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> shortName = nullableStringAdapter.fromJson(reader)
                2 -> phone = nullableStringAdapter.fromJson(reader)
                3 -> website = nullableStringAdapter.fromJson(reader)
                4 -> androidStoreUrl = nullableStringAdapter.fromJson(reader)
                5 -> faqUrl = nullableStringAdapter.fromJson(reader)
                6 -> info = nullableStringAdapter.fromJson(reader)
                // The JSON key icons fills operatorIcons here, and toJson writes it back from the
                // icons property.
                7 -> operatorIcons = nullableOperatorIconsAdapter.fromJson(reader)
                8 -> currency = nullableCurrencyJsonAdapter.fromJson(reader)
                9 -> color = nullableMoshiColorDataAtMoshiColorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must match the OperatorJson constructor.
        return OperatorJson(
                name,
                shortName,
                phone,
                website,
                androidStoreUrl,
                faqUrl,
                info,
                operatorIcons,
                currency,
                color
        )
    }

    /**
     * A null value throws rather than producing a JSON null, so callers that may pass null need
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: OperatorJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("short_name")
        nullableStringAdapter.toJson(writer, value.shortName)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value.website)
        writer.name("android_store_url")
        nullableStringAdapter.toJson(writer, value.androidStoreUrl)
        writer.name("faq_url")
        nullableStringAdapter.toJson(writer, value.faqUrl)
        writer.name("info")
        nullableStringAdapter.toJson(writer, value.info)
        writer.name("icons")
        nullableOperatorIconsAdapter.toJson(writer, value.icons)
        writer.name("currency")
        nullableCurrencyJsonAdapter.toJson(writer, value.currency)
        writer.name("color")
        nullableMoshiColorDataAtMoshiColorAdapter.toJson(writer, value.color)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OperatorJson)"
    }
}
