/*
 * Reads and writes PromoPartner as a JSON object with the keys id, name, icon, url_scheme and
 * applink. While reading, fromJson collects each field into a local variable in whatever order the
 * keys arrive. It builds the object only after the closing brace. id and name must be present and
 * non-null; the three URIs are optional. Both directions reuse the String and Uri adapters that
 * Moshi supplies when this adapter is built.
 */
package ru.yandex.yandexbus.inhouse.promocode.backend

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromoPartnerJsonAdapter(moshi: Moshi) : JsonAdapter<PromoPartner>() {
    /**
     * selectName returns each key's index in this list, so the order here must match the branches
     * 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name", "icon", "url_scheme", "applink")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * The Moshi instance passed in must be able to produce a Uri adapter, because Moshi has none
     * built in and this lookup fails without one.
     */
    private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java,
        emptySet(), "icon")

    override fun fromJson(reader: JsonReader): PromoPartner {
        var id: String? = null
        var name: String? = null
        var icon: Uri? = null
        var urlScheme: Uri? = null
        var applink: Uri? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here, while an absent key throws later. For example,
                // {"id": null} reports "Non-null value", but {"name": "x"} reports "Required
                // property 'id' missing". If a key appears twice, the last value wins.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                // An absent icon and an explicit null icon both end up as null.
                2 -> icon = nullableUriAdapter.fromJson(reader)
                3 -> urlScheme = nullableUriAdapter.fromJson(reader)
                4 -> applink = nullableUriAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // When selectName returns -1 it has not consumed the name, so both the name
                    // and its value must be skipped to move on to the next key.
                    reader.skipValue()
                }
            }
        }
        // The object is built only after the closing brace has been consumed, which leaves the
        // reader positioned just past this object.
        reader.endObject()
        return PromoPartner(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
            icon = icon,
            urlScheme = urlScheme,
            applink = applink
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoPartner?) {
        // Null is rejected rather than written, so callers that need to serialize nulls must wrap
        // the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("icon")
        // A null URI is passed to the writer as null, and the writer's serializeNulls setting
        // decides whether the key appears in the output.
        nullableUriAdapter.toJson(writer, value.icon)
        writer.name("url_scheme")
        nullableUriAdapter.toJson(writer, value.urlScheme)
        writer.name("applink")
        nullableUriAdapter.toJson(writer, value.applink)
        writer.endObject()
    }

    /**
     * Gives this adapter a readable name in Moshi error messages and debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PromoPartner)"
}
