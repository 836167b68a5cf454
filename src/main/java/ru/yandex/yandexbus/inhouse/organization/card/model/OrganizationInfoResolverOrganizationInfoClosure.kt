/*
 * Converts the pair emitted by the URI resolve into an OrganizationInfo. It reads each card field
 * from the GeoObject through extension helpers and decoders. It then packs the object's log id and
 * the response's request id into the app's own search metadata type. All fields are passed to the
 * constructor by position.
 */
package ru.yandex.yandexbus.inhouse.organization.card.model

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.search.SearchMetadata
import ru.yandex.yandexbus.inhouse.utils.geoobject.LinksDecoder
import ru.yandex.yandexbus.inhouse.utils.geoobject.WorkingHoursDecoder
import ru.yandex.yandexbus.inhouse.utils.geoobject.getBusinessSummary
import ru.yandex.yandexbus.inhouse.utils.geoobject.getFormattedAddress
import ru.yandex.yandexbus.inhouse.utils.geoobject.getGeoProduct
import ru.yandex.yandexbus.inhouse.utils.geoobject.getInformationSources
import ru.yandex.yandexbus.inhouse.utils.geoobject.getOrganizationPhones
import ru.yandex.yandexbus.inhouse.utils.geoobject.getOrganizationPictures
import ru.yandex.yandexbus.inhouse.utils.geoobject.logId
import ru.yandex.yandexbus.inhouse.utils.geoobject.nearbyUndergroundStops
import rx.functions.Func1

object OrganizationInfoResolverOrganizationInfoClosure : Func1<Any, Any> {

    override fun call(input: Any): OrganizationInfo {
        // The input is typed Any, so it is cast without a check; anything other than a
        // GeoObject/SearchMetadata pair fails here with a ClassCastException.
        val (geoObject, searchMetadata) = input as Pair<GeoObject, SearchMetadata>

        val descriptionText = geoObject.descriptionText
        val fullAddress = geoObject.getFormattedAddress()
        val businessSummary = geoObject.getBusinessSummary()
        val geoProduct = geoObject.getGeoProduct()
        val workingStatus = WorkingHoursDecoder.getWorkingStatus(geoObject)
        val operatingStatus = WorkingHoursDecoder.getOperatingStatus(geoObject)
        val pictures = geoObject.getOrganizationPictures()
        val undergroundStations = geoObject.nearbyUndergroundStops()
        val phones = geoObject.getOrganizationPhones()
        val links = LinksDecoder.decodeLinks(geoObject)
        val informationSources = geoObject.getInformationSources()
        // A missing log id becomes an empty string, so the metadata always gets a non-null value.
        val originLogId = geoObject.logId() ?: ""
        val searchMetadataId = searchMetadata.reqid
        // The name is fully qualified because the imported SearchMetadata is the MapKit type,
        // which has the same simple name.
        val metadata = ru.yandex.yandexbus.inhouse.search.SearchMetadata(originLogId, searchMetadataId)

        // The arguments are positional, so their order must match the OrganizationInfo constructor
        // exactly; swapping two fields of the same type would not fail to compile.
        return OrganizationInfo(
            descriptionText,
            fullAddress,
            businessSummary,
            geoProduct,
            workingStatus,
            operatingStatus,
            pictures,
            undergroundStations,
            phones,
            links,
            informationSources,
            metadata
        )

    }
}
