/*
 * Reads a MapKit search GeoObject's metadata items into the app's search models: summary,
 * pictures, advertising, address, phones and data providers. Each reader looks up a metadata class
 * in metadataContainer. When that item is absent, it falls back to null, an empty list or an empty
 * string. getBusinessSummary throws when position() is null. Promo, product, banner, photo and
 * logo URLs pass through withHttpScheme.
 */
package ru.yandex.yandexbus.inhouse.utils.geoobject

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.search.Advertisement
import com.yandex.mapkit.search.BusinessImagesObjectMetadata
import com.yandex.mapkit.search.BusinessObjectMetadata
import com.yandex.mapkit.search.BusinessPhotoObjectMetadata
import com.yandex.mapkit.search.DirectObjectMetadata

import ru.yandex.yandexbus.inhouse.geometry.toDataClass
import ru.yandex.yandexbus.inhouse.search.BusinessSummary
import ru.yandex.yandexbus.inhouse.search.Category
import ru.yandex.yandexbus.inhouse.search.GeoProduct
import ru.yandex.yandexbus.inhouse.search.MapkitInformationSource
import ru.yandex.yandexbus.inhouse.search.OrganizationPhone
import ru.yandex.yandexbus.inhouse.search.OrganizationPicture
import ru.yandex.yandexbus.inhouse.search.OrganizationPictures
import ru.yandex.yandexbus.inhouse.search.OrganizationRating

private fun GeoObject.getCategories(): List<Category> =
    businessMetadata()?.categories?.map { Category.fromMapkitCategory(it) } ?: emptyList()

fun GeoObject.getGeoProduct(): GeoProduct? {
    // The result is null unless business metadata with an advertisement exists, which is the same
    // condition hasGeoProduct tests.
    val metadata = metadataContainer.getItem(BusinessObjectMetadata::class.java) ?: return null
    val advertisement = metadata.advertisement ?: return null

    // A promo is kept if either its title or its details has non-blank text. When both are blank,
    // the promo becomes null.
    fun Advertisement.Promo.check(): Advertisement.Promo? =
        takeUnless { title.isNullOrBlank() && details.isNullOrBlank() }

    return GeoProduct(
        advertisement.promo?.check()?.let { promo ->
            GeoProduct.Promo(
                promo.title,
                promo.details,
                promo.disclaimers,
                promo.url?.withHttpScheme(),
                promo.banner?.urlTemplate?.withHttpScheme()
            )
        },
        advertisement.products.map {
            // A missing product title becomes an empty string. A missing price or URL stays null.
            GeoProduct.Product(
                it.title ?: "",
                it.photo?.urlTemplate?.withHttpScheme(),
                it.url?.withHttpScheme(),
                it.price?.text
                )
        },
        advertisement.textData?.let {
            GeoProduct.TextAdvertisement(
                it.title ?: "",
                it.text ?: "",
                it.disclaimers,
                it.url?.withHttpScheme()
            )
        },
        advertisement.about
        )
}

fun GeoObject.getDataProviders(): List<MapkitInformationSource> {
    // Returns an empty list unless business metadata exists.
    return businessMetadata()?.let {
        // Each key in aref is looked up in attributionMap. Keys with no entry or no author are
        // dropped, and an empty map gives an empty list.
        attributionMap.takeIf { it.isNotEmpty() }
            ?.run {
                aref.mapNotNull { ref ->
                    get(ref)?.run {
                        author?.run {
                            MapkitInformationSource(name, uri)
                        }
                    }
                }
            }
    } ?: emptyList()
}

fun GeoObject.getBusinessSummary() = BusinessSummary(
        uri() ?: "",
        name ?: "",
        requireNotNull(position()).toDataClass(),
        getCategories(),
        hasVerifiedOwner(),
        businessRatingMetadata()?.run {
            val rating = score
            val quantity = ratings
            // A rating is kept only when the score is within 0..10 and at least one rating was
            // given. For example, a score of 4.5 with 0 ratings gives null.
            if (rating != null && rating >= 0 && rating <= 10 && quantity != null && quantity > 0) {
                OrganizationRating(rating, quantity)
            } else {
                null
            }
        },
        businessId()
)

private fun GeoObject.getPictures(): List<OrganizationPicture> {
    val businessPhotoObjectMetadata =
        metadataContainer.getItem(BusinessPhotoObjectMetadata::class.java) ?: return emptyList()
    // Only the photo ids are kept. Missing photo metadata or a null photo list gives an empty
    // list.
    return businessPhotoObjectMetadata.photos?.map { OrganizationPicture(it.id) } ?: emptyList()
}

fun GeoObject.getOrganizationPictures(): OrganizationPictures =
    OrganizationPictures(
        getPictures(),
        metadataContainer.getItem(BusinessImagesObjectMetadata::class.java)?.run {
            // withHttpScheme returns null only for null input, so the assertion throws only when
            // the logo has no urlTemplate.
            logo?.let { OrganizationPicture(it.urlTemplate.withHttpScheme()!!) }
        }
    )

fun GeoObject.getFormattedAddress(): String? {
    // Prefers the structured address's formatted text and falls back to the contactInfo address of
    // DirectObjectMetadata.
    return address()?.formattedAddress
        ?: metadataContainer.getItem(DirectObjectMetadata::class.java)?.contactInfo?.address
}

/**
 * True only for a property item whose key is has_verified_owner and whose value is exactly "1".
 * Absent metadata or any other value gives false.
 */
fun GeoObject.hasVerifiedOwner() =
    metadataContainer.getItem(BusinessObjectMetadata::class.java)
        ?.properties
        ?.items
        ?.any { it.key == "has_verified_owner" && it.value == "1" } ?: false

fun GeoObject.getOrganizationPhones() = phones().map { OrganizationPhone.fromPhone(it) }

// Protocol-relative URLs ("//host/path") get an explicit https scheme
private fun String?.withHttpScheme() = if (this != null && startsWith("//")) "https:$this" else this

fun GeoObject.hasGeoProduct() = metadataContainer
    .getItem(BusinessObjectMetadata::class.java)
    ?.advertisement != null

/**
 * Returns exactly what getDataProviders returns.
 */
fun GeoObject.getInformationSources(): List<MapkitInformationSource> = getDataProviders()
