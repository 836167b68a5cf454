/*
 * Extension functions that read a mapkit GeoObject's typed metadata from its metadataContainer and
 * derive flags, address, contacts, distance, position and uri from it. Most getters look up one
 * metadata class and return null, or an empty collection, when that item is absent. The flag
 * functions combine the same business, toponym, road event and transit lookups. The equalsTo and
 * dataHashCode defined here both use the same three fields: name, descriptionText and boundingBox.
 */
@file:JvmName("GeoObjectKt")

package ru.yandex.yandexbus.inhouse.utils.geoobject

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.Params
import com.yandex.mapkit.map.GeoObjectSelectionMetadata
import com.yandex.mapkit.road_events.RoadEventMetadata
import com.yandex.mapkit.search.Address
import com.yandex.mapkit.search.BusinessObjectMetadata
import com.yandex.mapkit.search.BusinessRating2xObjectMetadata
import com.yandex.mapkit.search.MassTransit2xObjectMetadata
import com.yandex.mapkit.search.Phone
import com.yandex.mapkit.search.SearchObjectMetadata
import com.yandex.mapkit.search.ToponymObjectMetadata
import com.yandex.mapkit.search.TransitObjectMetadata
import com.yandex.mapkit.traffic.RoadEventTapInfo
import com.yandex.mapkit.transport.masstransit.StopMetadata
import com.yandex.mapkit.uri.UriObjectMetadata

import ru.yandex.yandexbus.inhouse.extensions.mapkit.dataHashCode
import ru.yandex.yandexbus.inhouse.extensions.mapkit.equalsTo
import ru.yandex.yandexbus.inhouse.extensions.mapkit.pinUri
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.search.NearbyStop

/**
 * Возвращает true, если у объекта нет ни топонимных, ни бизнес-метаданных.
 */
fun GeoObject.isPublicMapObject(): Boolean = toponymMetadata() == null && businessMetadata() == null

/**
 * True whenever business metadata is missing, even if toponym metadata is missing too, so every
 * public map object also counts as a toponym.
 */
fun GeoObject.isToponym(): Boolean = businessMetadata() == null

/**
 * True only for business objects whose metadata carries an advertisement.
 */
fun GeoObject.isAdvertisement(): Boolean = businessMetadata()?.advertisement != null

/**
 * Either form is enough: road event tap info or road event metadata.
 */
fun GeoObject.isRoadEvent(): Boolean = roadEventTapInfo() != null || roadEventMetadata() != null

/**
 * Goes through uri(), so a pin uri built from the position can also be tested; with no uri and no
 * position the result is false.
 */
fun GeoObject.isMasstransitStop(): Boolean = uri()?.startsWith("ymapsbm1://transit") ?: false

fun GeoObject.isTransit(): Boolean = transitMetadata() != null

fun GeoObject.businessId(): String? = businessMetadata()?.oid

/**
 * The business address wins over the toponym address; the result is null only when neither carries
 * one.
 */
fun GeoObject.address(): Address? = businessMetadata()?.address ?: toponymMetadata()?.address

fun GeoObject.phones(): List<Phone> = businessMetadata()?.phones ?: emptyList()

/**
 * Only the first category is used, and an empty or missing list yields null; chainId below follows
 * the same rule.
 */
fun GeoObject.category(): String? = businessMetadata()?.categories?.firstOrNull()?.name

fun GeoObject.chainId(): String? = businessMetadata()?.chains?.firstOrNull()?.id

fun GeoObject.distance(): Double? = businessMetadata()?.distance?.value

fun GeoObject.distanceText(): String? = businessMetadata()?.distance?.text

/**
 * Only the first geometry entry is read; an empty geometry list gives null.
 */
fun GeoObject.position(): Point? = geometry.firstOrNull()?.point

/**
 * Returns an empty map rather than null when no Params item is attached.
 */
fun GeoObject.params(): Map<String, String> = metadataContainer.getItem(Params::class.java)?.params ?: emptyMap()

/**
 * Prefers the first uri from the uri metadata, otherwise falls back to a pin uri of position(),
 * and is null when both are missing.
 */
fun GeoObject.uri(): String? = uriMetadata()?.uris?.firstOrNull()?.value ?: position()?.pinUri()

fun GeoObject.nearbyUndergroundStops(): List<NearbyStop> {
    // Every stop is converted before filtering, and a stop is kept if at least one of its lines
    // serves UNDERGROUND; missing metadata gives an empty list.
    return massTransit2xObjectMetadata()?.stops
            ?.map { NearbyStop.fromMapkit(it) }
            ?.filter { stop -> stop.linesAtStop.any { it.vehicleTypes.contains(VehicleType.UNDERGROUND) } }
            ?: emptyList()
}

fun GeoObject.equalsTo(other: Any?): Boolean {
    if (this === other) return true
    // Requires the exact same runtime class, so an instance of a subclass never equals a plain
    // GeoObject.
    if (other == null || javaClass != other.javaClass) return false
    val that = other as GeoObject
    // The comparison is case-sensitive, and two null names or two null descriptions count as
    // equal.
    return name.equals(that.name, ignoreCase = false)
            && descriptionText.equals(that.descriptionText, ignoreCase = false)
            && boundingBox.equalsTo(that.boundingBox)
}

fun GeoObject.dataHashCode(): Int {
    // Null fields contribute 0. Example: a name hash of 5 with a null description and box gives
    // (5*31+0)*31+0 = 4805.
    var result = name?.hashCode() ?: 0
    result = 31 * result + (descriptionText?.hashCode() ?: 0)
    result = 31 * result + (boundingBox?.dataHashCode() ?: 0)
    return result
}

/**
 * Null when no SearchObjectMetadata is attached.
 */
fun GeoObject.logId(): String? {
    return metadataContainer.getItem(SearchObjectMetadata::class.java)?.logId
}

fun GeoObject.businessMetadata(): BusinessObjectMetadata? {
    return metadataContainer.getItem(BusinessObjectMetadata::class.java)
}

fun GeoObject.businessRatingMetadata(): BusinessRating2xObjectMetadata? {
    return metadataContainer.getItem(BusinessRating2xObjectMetadata::class.java)
}

fun GeoObject.massTransit2xObjectMetadata(): MassTransit2xObjectMetadata? {
    return metaDataContainerItem<MassTransit2xObjectMetadata>()
}

fun GeoObject.transitMetadata(): TransitObjectMetadata? {
    return metaDataContainerItem<TransitObjectMetadata>()
}

private fun GeoObject.toponymMetadata(): ToponymObjectMetadata? {
    return metaDataContainerItem<ToponymObjectMetadata>()
}

fun GeoObject.stopMetadata(): StopMetadata? {
    return metaDataContainerItem<StopMetadata>()
}

fun GeoObject.roadEventTapInfo(): RoadEventTapInfo? {
    return metaDataContainerItem<RoadEventTapInfo>()
}

fun GeoObject.roadEventMetadata(): RoadEventMetadata? {
    return metaDataContainerItem<RoadEventMetadata>()
}

fun GeoObject.selectionMetadata(): GeoObjectSelectionMetadata? {
    return metaDataContainerItem<GeoObjectSelectionMetadata>()
}

private fun GeoObject.uriMetadata(): UriObjectMetadata? {
    return metaDataContainerItem<UriObjectMetadata>()
}

/**
 * The reified type lets callers write metaDataContainerItem<T>() without passing a Class; a
 * missing item yields null.
 */
private inline fun <reified Metadata> GeoObject.metaDataContainerItem(): Metadata? {
    return metadataContainer.getItem(Metadata::class.java)
}

fun GeoObject.computeDataHash(): Int = dataHashCode()

fun GeoObject.isSameGeoObject(other: Any?): Boolean = equalsTo(other)
