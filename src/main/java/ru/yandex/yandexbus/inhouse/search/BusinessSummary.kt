package ru.yandex.yandexbus.inhouse.search

import kotlinx.android.parcel.Parcelize

import ru.yandex.yandexbus.inhouse.geometry.Point

/**
 * Information about organization
 */
@Parcelize
data class BusinessSummary(val uri: String,
                           val title: String,
                           private val location: Point,
                           val categories: List<Category>,
                           val verifiedOwner: Boolean,
                           val organizationRating: OrganizationRating?,
                           val businessId: String?) : android.os.Parcelable {

}
