/*
 * Maps a currency object with "code" and "symbol" keys to and from CurrencyJson through Moshi.
 * Both keys are optional and nullable, so any missing or null value reaches the constructor as
 * null and no fallback instance is built.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CurrencyJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CurrencyJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "symbol")

    /**
     * One adapter serves both keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): CurrencyJson {
        var code: String? = null
        var symbol: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> code = this.nullableStringAdapter.fromJson(reader)
                1 -> symbol = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys other than code and symbol are skipped, value included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CurrencyJson(code, symbol)
    }

    /**
     * Passes both keys to the writer in options order, null values included.
     */
    override fun toJson(writer: JsonWriter, value: CurrencyJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("code")
            this.nullableStringAdapter.toJson(writer, value.code)
            writer.name("symbol")
            this.nullableStringAdapter.toJson(writer, value.symbol)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CurrencyJson)"
    }
}
