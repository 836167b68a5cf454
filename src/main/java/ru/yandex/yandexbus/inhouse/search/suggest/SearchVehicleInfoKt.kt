/*
 * Builds a SearchVehicleInfo from a transit GeoObject. When the vehicle type is known, a localized
 * type name is put in front of the display name. The description is split on an en dash into
 * departure and destination.
 */
@file:JvmName("SearchVehicleInfoKt")

package ru.yandex.yandexbus.inhouse.search.suggest

import com.yandex.mapkit.GeoObject
import ru.yandex.yandexbus.inhouse.model.VehicleProperty
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.VehicleTypes
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.utils.ResourceProvider
import ru.yandex.yandexbus.inhouse.utils.geoobject.transitMetadata
import java.util.EnumSet

private val dashRegex = Regex("–")

fun GeoObject.toVehicleInfo(resourceProvider: ResourceProvider): SearchVehicleInfo {
    // A GeoObject without transit metadata or a name throws here.
    val transitMetadata = this.transitMetadata()!!
    var formattedName = this.name!!
    val vehicleType = VehicleType.tryToFindFirstKnownType(transitMetadata.types)

    if (vehicleType != VehicleType.UNKNOWN) {
        formattedName =
                resourceProvider.getString(VehicleTypes.getVehicleTypeRes(vehicleType).typeName) + " " + formattedName
    }

    val transportModel =
            TransportModel(transitMetadata.routeId, this.name!!, vehicleType, true, EnumSet.noneOf(VehicleProperty::class.java))

    val parts = this.descriptionText?.split(dashRegex)
    // With fewer than two parts, both addresses are empty. For example, "A – B – C" gives
    // departure "A" and destination "B", and the third part is dropped.
    return if (parts == null || parts.size < 2) {
        SearchVehicleInfo(transportModel, formattedName, "", "")
    } else {
        SearchVehicleInfo(transportModel, formattedName, parts[0].trim(), parts[1].trim())
    }
}
