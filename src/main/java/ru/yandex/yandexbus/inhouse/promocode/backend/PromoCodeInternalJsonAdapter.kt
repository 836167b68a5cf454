/*
 * Converts PromoCodeInternal to and from a JSON object by hand instead of by reflection. fromJson
 * matches each key against a fixed name table and collects the values in local variables. It
 * builds the object only after the closing brace, so required properties are checked once at the
 * end. toJson writes every key in the same fixed order. Both directions share one set of delegate
 * adapters looked up from the Moshi passed to the constructor, so Uri, DataUri and PromoPartner
 * handling depends on the adapters that Moshi has registered.
 */
package ru.yandex.yandexbus.inhouse.promocode.backend

import android.net.Uri

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import ru.yandex.yandexbus.inhouse.backend.converter.json.DataUri
import ru.yandex.yandexbus.inhouse.backend.converter.json.DataUriJson

/**
 * Moshi adapter for [PromoCodeInternal].
 */
internal class PromoCodeInternalJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCodeInternal>() {

  /**
   * Each name's position here is its branch number in fromJson: "promo_id" is 0 and "share_text"
   * is 20. Inserting or reordering a name without renumbering the when branches would store values
   * in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promo_id", "title",
      "promo_description", "promo_link", "promo_code", "promo_terms", "expire_date",
      "promo_service", "priority", "logo", "screen_low", "promo_screen", "site_text", "site_url",
      "phone_text", "phone_number", "button_text", "app_package", "appstore_link", "share_button",
      "share_text")

  /**
   * One String adapter serves every non-null String property, even though the lookup is labelled
   * "id". The non-null check happens in fromJson, not in this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by all five Uri properties: link, logo, bannerHighRes, site and appStoreLink.
   */
  private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
      "link")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val promoPartnerAdapter: JsonAdapter<PromoPartner> =
      moshi.adapter(PromoPartner::class.java, emptySet(), "partner")

  @DataUriJson
  private val nullableDataUriAtDataUriJsonAdapter: JsonAdapter<DataUri?> =
      moshi.adapter(DataUri::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
      "nullableDataUriAtDataUriJsonAdapter"), "bannerLowRes")

  /**
   * Values are held in nullable locals during the scan, and a key that appears twice keeps its
   * last value.
   */
  override fun fromJson(reader: JsonReader): PromoCodeInternal {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var link: Uri? = null
    var code: String? = null
    var terms: String? = null
    var expirationInfo: String? = null
    var partner: PromoPartner? = null
    var priority: String? = null
    var logo: Uri? = null
    var bannerLowRes: DataUri? = null
    var bannerHighRes: Uri? = null
    var siteButtonTitle: String? = null
    var site: Uri? = null
    var phoneButtonTitle: String? = null
    var phoneNumber: String? = null
    var appButtonTitle: String? = null
    var appPackage: String? = null
    var appStoreLink: Uri? = null
    var shareButtonTitle: String? = null
    var shareContent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching entry in options, or -1 for a name that is
      // not in the table.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required key fails here at once with a "was null" message.
          // An absent key is caught only after the loop, with a "missing" message.
          id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'id' was null at ${reader.path}")
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'title' was null at ${reader.path}")
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'description' was null at ${reader.path}")
        }
        // For optional keys, an explicit null and an absent key both leave the property null.
        3 -> link = nullableUriAdapter.fromJson(reader)
        4 -> code = nullableStringAdapter.fromJson(reader)
        5 -> {
          terms = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'terms' was null at ${reader.path}")
        }
        6 -> {
          expirationInfo = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'expirationInfo' was null at ${reader.path}")
        }
        7 -> {
          partner = promoPartnerAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'partner' was null at ${reader.path}")
        }
        8 -> priority = nullableStringAdapter.fromJson(reader)
        9 -> logo = nullableUriAdapter.fromJson(reader)
        10 -> bannerLowRes = nullableDataUriAtDataUriJsonAdapter.fromJson(reader)
        11 -> bannerHighRes = nullableUriAdapter.fromJson(reader)
        12 -> siteButtonTitle = nullableStringAdapter.fromJson(reader)
        13 -> site = nullableUriAdapter.fromJson(reader)
        14 -> phoneButtonTitle = nullableStringAdapter.fromJson(reader)
        15 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        16 -> appButtonTitle = nullableStringAdapter.fromJson(reader)
        17 -> appPackage = nullableStringAdapter.fromJson(reader)
        18 -> appStoreLink = nullableUriAdapter.fromJson(reader)
        19 -> shareButtonTitle = nullableStringAdapter.fromJson(reader)
        20 -> shareContent = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name, so unknown keys from
          // the server do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object lacking "promo_service" gets through the loop and then throws
    // "Required property 'partner' missing", which names the Kotlin property rather than the JSON
    // key.
    return PromoCodeInternal(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
        description = description ?: throw JsonDataException("Required property 'description' missing at ${reader.path}"),
        link = link,
        code = code,
        terms = terms ?: throw JsonDataException("Required property 'terms' missing at ${reader.path}"),
        expirationInfo = expirationInfo ?: throw JsonDataException("Required property 'expirationInfo' missing at ${reader.path}"),
        partner = partner ?: throw JsonDataException("Required property 'partner' missing at ${reader.path}"),
        priority = priority,
        logo = logo,
        bannerLowRes = bannerLowRes,
        bannerHighRes = bannerHighRes,
        siteButtonTitle = siteButtonTitle,
        site = site,
        phoneButtonTitle = phoneButtonTitle,
        phoneNumber = phoneNumber,
        appButtonTitle = appButtonTitle,
        appPackage = appPackage,
        appStoreLink = appStoreLink,
        shareButtonTitle = shareButtonTitle,
        shareContent = shareContent
    )
  }

  /**
   * Writes all 21 keys in options order and hands nullable properties to their adapters unchanged.
   * How a null ends up in the output is left to those adapters and to the writer's settings.
   */
  override fun toJson(writer: JsonWriter, value: PromoCodeInternal?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promo_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("promo_description")
    stringAdapter.toJson(writer, value.description)
    writer.name("promo_link")
    nullableUriAdapter.toJson(writer, value.link)
    writer.name("promo_code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("promo_terms")
    stringAdapter.toJson(writer, value.terms)
    writer.name("expire_date")
    stringAdapter.toJson(writer, value.expirationInfo)
    writer.name("promo_service")
    promoPartnerAdapter.toJson(writer, value.partner)
    writer.name("priority")
    nullableStringAdapter.toJson(writer, value.priority)
    writer.name("logo")
    nullableUriAdapter.toJson(writer, value.logo)
    writer.name("screen_low")
    nullableDataUriAtDataUriJsonAdapter.toJson(writer, value.bannerLowRes)
    writer.name("promo_screen")
    nullableUriAdapter.toJson(writer, value.bannerHighRes)
    writer.name("site_text")
    nullableStringAdapter.toJson(writer, value.siteButtonTitle)
    writer.name("site_url")
    nullableUriAdapter.toJson(writer, value.site)
    writer.name("phone_text")
    nullableStringAdapter.toJson(writer, value.phoneButtonTitle)
    writer.name("phone_number")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("button_text")
    nullableStringAdapter.toJson(writer, value.appButtonTitle)
    writer.name("app_package")
    nullableStringAdapter.toJson(writer, value.appPackage)
    writer.name("appstore_link")
    nullableUriAdapter.toJson(writer, value.appStoreLink)
    writer.name("share_button")
    nullableStringAdapter.toJson(writer, value.shareButtonTitle)
    writer.name("share_text")
    nullableStringAdapter.toJson(writer, value.shareContent)
    writer.endObject()
  }

  /**
   * Labels this adapter when it is printed, for example in logs.
   */
  override fun toString(): String = "GeneratedJsonAdapter(PromoCodeInternal)"
}
