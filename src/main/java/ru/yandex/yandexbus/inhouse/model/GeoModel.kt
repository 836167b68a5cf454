/*
 * Wraps a MapKit GeoObject and copies what the UI needs from it (position, texts, flags, contacts,
 * rating, working hours, business features) into properties computed once at construction.
 * Equality and hashing use only the wrapped object's identity checks plus uri and businessId, so
 * the other properties never affect them. Parceling writes just the GeoObject, and unparceling
 * rebuilds every derived property from it, so reqId returns to empty and any edited position, name
 * or description falls back to the GeoObject's values.
 */
package ru.yandex.yandexbus.inhouse.model

import android.os.Parcel
import android.os.Parcelable
import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.model.parceladapter.MapKitParceler
import ru.yandex.yandexbus.inhouse.model.search.BooleanGeoFeature
import ru.yandex.yandexbus.inhouse.model.search.EnumGeoFeature
import ru.yandex.yandexbus.inhouse.model.search.GeoFeatures
import ru.yandex.yandexbus.inhouse.model.search.TextGeoFeature
import ru.yandex.yandexbus.inhouse.utils.geoobject.GeoObjectDecoder
import ru.yandex.yandexbus.inhouse.utils.geoobject.WorkingHoursDecoder
import ru.yandex.yandexbus.inhouse.utils.geoobject.LinksDecoder
import ru.yandex.yandexbus.inhouse.utils.geoobject.address
import ru.yandex.yandexbus.inhouse.utils.geoobject.businessId
import ru.yandex.yandexbus.inhouse.utils.geoobject.businessMetadata
import ru.yandex.yandexbus.inhouse.utils.geoobject.category
import ru.yandex.yandexbus.inhouse.utils.geoobject.chainId
import ru.yandex.yandexbus.inhouse.utils.geoobject.computeDataHash
import ru.yandex.yandexbus.inhouse.utils.geoobject.distance
import ru.yandex.yandexbus.inhouse.utils.geoobject.isAdvertisement
import ru.yandex.yandexbus.inhouse.utils.geoobject.isMasstransitStop
import ru.yandex.yandexbus.inhouse.utils.geoobject.isPublicMapObject
import ru.yandex.yandexbus.inhouse.utils.geoobject.isRoadEvent
import ru.yandex.yandexbus.inhouse.utils.geoobject.isSameGeoObject
import ru.yandex.yandexbus.inhouse.utils.geoobject.isToponym
import ru.yandex.yandexbus.inhouse.utils.geoobject.isTransit
import ru.yandex.yandexbus.inhouse.utils.geoobject.phones
import ru.yandex.yandexbus.inhouse.utils.geoobject.position
import ru.yandex.yandexbus.inhouse.utils.geoobject.uri

data class GeoModel(val geoObject: GeoObject) : Parcelable {

    /**
     * Read from the GeoObject on every access, unlike the other properties, which are captured
     * once when the model is built.
     */
    val boundingBox: BoundingBox
        get() = geoObject.boundingBox

    var reqId = ""

    /**
     * Position, name and description start from the GeoObject but can be reassigned; such changes
     * are ignored by equals, hashCode and the parcel.
     */
    var position: Point? = geoObject.position()

    /**
     * Throws IllegalArgumentException when position is null.
     */
    fun requirePosition(): Point = requireNotNull(position)

    var name: String? = geoObject.name

    var description: String? = geoObject.descriptionText

    val isPublicMapObject = geoObject.isPublicMapObject()

    val isToponym = geoObject.isToponym()

    val address = geoObject.address()?.formattedAddress

    val uri = geoObject.uri()

    val category = geoObject.category()

    val phones = geoObject.phones()

    val links = LinksDecoder.decodeLinks(geoObject)

    val businessId = geoObject.businessId()

    val distance = geoObject.distance()

    val chainId = geoObject.chainId()

    val isAdvertisement = geoObject.isAdvertisement()

    val isRoadEvent = geoObject.isRoadEvent()

    val isMasstransitStop = geoObject.isMasstransitStop()

    val isTransit = geoObject.isTransit()

    /**
     * The business's rating (score and number of ratings), opening status and features, for the
     * older search result card.
     */
    val ratingScore: Float? = GeoObjectDecoder.getBusinessScore(geoObject)

    val ratingCount = GeoObjectDecoder.getRatingsCount(geoObject)

    val operatingStatus = WorkingHoursDecoder.getOperatingStatus(geoObject)

    val workingStatus = WorkingHoursDecoder.getWorkingStatus(geoObject)

    /**
     * Maps each business feature by its id, with an empty map when there is no business metadata.
     * A boolean value wins first, then a text value, and otherwise the feature becomes an enum
     * feature, with an empty enum value when none is set. If two features share an id, associate
     * keeps the last one.
     */
    val features = GeoFeatures(geoObject.businessMetadata()?.features.orEmpty().associate { feature ->
        val value = feature.value
        feature.id to (value.booleanValue?.let { BooleanGeoFeature(feature.id, feature.name, it) }
                ?: value.textValue?.let { TextGeoFeature(feature.id, feature.name, it) }
                ?: EnumGeoFeature(feature.id, feature.name, value.enumValue.orEmpty()))
    })

    /**
     * Two models are equal when they are the same class, isSameGeoObject accepts their GeoObjects,
     * and their uri and businessId match. All other fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GeoModel
        if (!geoObject.isSameGeoObject(other.geoObject)) return false
        if (uri != other.uri) return false
        if (businessId != other.businessId) return false
        return true
    }

    /**
     * Combines computeDataHash with uri and businessId, using the factor 31 and 0 for null. Models
     * that equals accepts must hash alike, so computeDataHash has to agree with isSameGeoObject.
     */
    override fun hashCode(): Int {
        var result = geoObject.computeDataHash()
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (businessId?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the GeoObject goes into the parcel, and createFromParcel reads it back in the same
        // form.
        with(MapKitParceler.GeoObjectParceler) { geoObject.write(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<GeoModel> {
        /**
         * The !! throws NullPointerException if the parceler returns null.
         */
        override fun createFromParcel(parcel: Parcel) = GeoModel(MapKitParceler.GeoObjectParceler.create(parcel)!!)

        override fun newArray(size: Int): Array<GeoModel?> = arrayOfNulls(size)
    }
}
