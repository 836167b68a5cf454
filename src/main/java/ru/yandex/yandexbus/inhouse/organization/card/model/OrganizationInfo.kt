/*
 * Describes an organization for its card and lets it travel through Android bundles and processes
 * as a Parcelable. Fields are written to a Parcel in a fixed order and read back by the CREATOR in
 * that exact order. The nullable enum and the lists use an int prefix so the reader knows whether,
 * or how many, values follow. The badge is not stored: it is derived on each access from the geo
 * product and the owner-verification flag.
 */
package ru.yandex.yandexbus.inhouse.organization.card.model

import android.os.Parcel
import android.os.Parcelable

import ru.yandex.yandexbus.inhouse.organization.card.view.OrganizationBadge
import ru.yandex.yandexbus.inhouse.search.BusinessSummary
import ru.yandex.yandexbus.inhouse.search.GeoProduct
import ru.yandex.yandexbus.inhouse.search.MapkitInformationSource
import ru.yandex.yandexbus.inhouse.search.NearbyStop
import ru.yandex.yandexbus.inhouse.search.OrganizationLink
import ru.yandex.yandexbus.inhouse.search.OrganizationPhone
import ru.yandex.yandexbus.inhouse.search.OrganizationPictures
import ru.yandex.yandexbus.inhouse.search.SearchMetadata
import ru.yandex.yandexbus.inhouse.utils.geoobject.WorkingHoursDecoder
import ru.yandex.yandexbus.inhouse.utils.geoobject.WorkingStatus

data class OrganizationInfo(
        val shortAddress: String?,
        val address: String?,
        val businessSummary: BusinessSummary,
        val geoProduct: GeoProduct?,
        val workingStatus: WorkingStatus?,
        val operatingStatus: WorkingHoursDecoder.OperatingStatus?,
        val organizationPictures: OrganizationPictures,
        private val nearbyUndergroundStops: List<NearbyStop>,
        val phones: List<OrganizationPhone>,
        val links: List<OrganizationLink>,
        val dataProviders: List<MapkitInformationSource>,
        val searchMetadata: SearchMetadata
) : Parcelable {

    /**
     * GEO_PRODUCT takes priority, so an organization with both a geo product and a verified owner
     * gets GEO_PRODUCT. VERIFIED_OWNER applies only when there is no geo product.
     */
    val badge: OrganizationBadge?
        get() = when {
            geoProduct != null -> OrganizationBadge.GEO_PRODUCT
            businessSummary.verifiedOwner -> OrganizationBadge.VERIFIED_OWNER
            else -> null
        }

    /**
     * Zero tells Android that the written contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to the field order or encoding here must be mirrored in createFromParcel. The
     * parcel carries no field names, so a mismatch shifts and misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(shortAddress)
            writeString(address)
            writeParcelable(businessSummary, flags)
            writeParcelable(geoProduct, flags)
            writeParcelable(workingStatus, flags)
            // The enum is stored by name behind a 1/0 presence flag, so a null status writes only
            // the 0.
            if (operatingStatus != null) {
                writeInt(1)
                writeString(operatingStatus.name)
            } else {
                writeInt(0)
            }
            writeParcelable(organizationPictures, flags)

            // Each list is written as its size followed by its elements. For two phones, that is 2
            // and then two parcelables, and the reader rebuilds them with List(2).
            writeInt(nearbyUndergroundStops.size)
            nearbyUndergroundStops.forEach { writeParcelable(it, flags) }

            writeInt(phones.size)
            phones.forEach { writeParcelable(it, flags) }

            writeInt(links.size)
            links.forEach { writeParcelable(it, flags) }

            writeInt(dataProviders.size)
            dataProviders.forEach { writeParcelable(it, flags) }

            writeParcelable(searchMetadata, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrganizationInfo> = object : Parcelable.Creator<OrganizationInfo> {
            // Non-null fields are forced with !!, so a parcel holding null for them fails with an
            // exception instead of producing a partial object.
            override fun createFromParcel(`in`: Parcel) = OrganizationInfo(
                    shortAddress = `in`.readString(),
                    address = `in`.readString(),
                    businessSummary = `in`.readParcelable(OrganizationInfo::class.java.classLoader)!!,
                    geoProduct = `in`.readParcelable(OrganizationInfo::class.java.classLoader),
                    workingStatus = `in`.readParcelable(OrganizationInfo::class.java.classLoader),
                    operatingStatus = if (`in`.readInt() != 0) {
                        // valueOf throws if the stored name matches no constant of the enum.
                        WorkingHoursDecoder.OperatingStatus.valueOf(`in`.readString()!!)
                    } else {
                        null
                    },
                    organizationPictures = `in`.readParcelable(OrganizationInfo::class.java.classLoader)!!,
                    nearbyUndergroundStops = List(`in`.readInt()) {
                        `in`.readParcelable<NearbyStop>(OrganizationInfo::class.java.classLoader)!!
                    },
                    phones = List(`in`.readInt()) {
                        `in`.readParcelable<OrganizationPhone>(OrganizationInfo::class.java.classLoader)!!
                    },
                    links = List(`in`.readInt()) {
                        `in`.readParcelable<OrganizationLink>(OrganizationInfo::class.java.classLoader)!!
                    },
                    dataProviders = List(`in`.readInt()) {
                        `in`.readParcelable<MapkitInformationSource>(OrganizationInfo::class.java.classLoader)!!
                    },
                    searchMetadata = `in`.readParcelable(OrganizationInfo::class.java.classLoader)!!)

            // Required by the Parcelable.Creator contract; it returns an array of nulls of the
            // requested size.
            override fun newArray(size: Int): Array<OrganizationInfo?> = arrayOfNulls(size)
        }
    }
}
