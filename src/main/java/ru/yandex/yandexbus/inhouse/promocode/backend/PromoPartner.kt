/*
 * Holds the data for a promo partner (id, display name and optional icon, URL scheme and app-link
 * URIs). Instances can be parcelled and read from or written to JSON through Moshi. Equality and
 * hashing use only the id.
 */
package ru.yandex.yandexbus.inhouse.promocode.backend

import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PromoPartner(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "icon") val icon: Uri?,
    @Json(name = "url_scheme") val urlScheme: Uri?,
    @Json(name = "applink") val applink: Uri?
) : Parcelable {

    // Partners are identified by their id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two objects count as equal only when they have the same runtime class and the same id,
        // even if their name or URIs differ.
        if (javaClass != other?.javaClass) return false
        other as PromoPartner
        return id == other.id
    }

    /**
     * Hashes only the id so it stays consistent with equals, which compares only the id.
     */
    override fun hashCode(): Int = id.hashCode()
}
