/*
 * Describes one promo code as the promo backend sends it in JSON. Each property is bound to its
 * snake_case key through @Json. PromoCodeInternalJsonAdapter reads and writes it, and
 * PromoCodeService turns lists of it to and from strings.
 */
package ru.yandex.yandexbus.inhouse.promocode.backend

import android.net.Uri

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.yandex.yandexbus.inhouse.backend.converter.json.DataUri
import ru.yandex.yandexbus.inhouse.backend.converter.json.DataUriJson

@JsonClass(generateAdapter = true)
internal data class PromoCodeInternal(
        @Json(name = "promo_id")
        val id: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "promo_description")
        val description: String,
        @Json(name = "promo_link")
        val link: Uri?,
        @Json(name = "promo_code")
        val code: String?,
        @Json(name = "promo_terms")
        val terms: String,
        @Json(name = "expire_date")
        val expirationInfo: String,
        @Json(name = "promo_service")
        val partner: PromoPartner,
        @Json(name = "priority")
        val priority: String?,
        @Json(name ="logo")
        val logo: Uri?,
        @Json(name = "screen_low")
        @DataUriJson
        val bannerLowRes: DataUri?,
        @Json(name = "promo_screen")
        val bannerHighRes: Uri?,
        @Json(name = "site_text")
        val siteButtonTitle: String?,
        @Json(name = "site_url")
        val site: Uri?,
        @Json(name = "phone_text")
        val phoneButtonTitle: String?,
        @Json(name = "phone_number")
        val phoneNumber: String?,
        @Json(name = "button_text")
        val appButtonTitle: String?,
        @Json(name = "app_package")
        val appPackage: String?,
        @Json(name = "appstore_link")
        val appStoreLink: Uri?,
        @Json(name = "share_button")
        val shareButtonTitle: String?,
        @Json(name = "share_text")
        val shareContent: String?
)
