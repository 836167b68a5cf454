/*
 * Writes route details arguments into a Parcel and reads them back field by field in one fixed
 * order, so readArgs must mirror writeArgs exactly. Sets are written as lists and turned back into
 * sets on read. Route models go through Parcel's list support, while the native MapKit route each
 * one holds is written separately as serializer bytes behind a one-byte flag. On read, the flag
 * picks the serializer that rebuilds the route and attaches it to a copy of the model.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import android.os.Parcel

import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.directions.driving.RouteSerializer
import com.yandex.mapkit.transport.masstransit.MasstransitRouteSerializer

import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.extractDrivingRoute
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.extractMasstransitRoute

import timber.log.Timber

object RoutesDetailsArgsParceler {

    @JvmStatic
    fun writeArgs(args: RouteDetailsArgs,
                  dest: Parcel,
                  transportRouteSerializer: MasstransitRouteSerializer,
                  drivingRouteSerializer: RouteSerializer) = with(args) {
        dest.writeInt(selectedIndex)

        // Sets go out as lists because writeList takes a List; readArgs calls toSet on them again.
        dest.writeList(filteredRoutes.toList())
        dest.writeList(notOperatingRoutes.toList())
        dest.writeList(notOperatingFilteredRoutes.toList())
        dest.writeList(filteredTransportTypes.toList())
        // Flags 0 asks for no special write options; readArgs requires a non-null value here and
        // throws via !! otherwise.
        dest.writeParcelable(timeLimitation, 0)

        // The model list goes out before any native route, so the flags below follow the same
        // index order as this list.
        dest.writeList(routeModels)
        // Per route a flag: 0 = no native route, 1 = masstransit route bytes follow, 2 = driving route bytes follow
        routeModels.forEach {
            val route = it.extractMasstransitRoute()
            val drivingRoute = it.extractDrivingRoute()
            // Masstransit is checked first, so a model yielding both kinds of route saves only the
            // masstransit one. For three models holding a masstransit route, nothing and a driving
            // route, the tail is 1, bytes, 0, 2, bytes.
            when {
                route != null -> {
                    dest.writeByte(1)
                    dest.writeByteArray(transportRouteSerializer.save(route))
                }
                drivingRoute != null -> {
                    dest.writeByte(2)
                    dest.writeByteArray(drivingRouteSerializer.save(drivingRoute))
                }
                else -> {
                    dest.writeByte(0)
                }
            }
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun readArgs(parcel: Parcel,
                 transportRouteSerializer: MasstransitRouteSerializer,
                 drivingRouteSerializer: RouteSerializer): RouteDetailsArgs? {
        // Reads follow writeArgs order exactly; one read out of step misaligns every later field.
        val selectedIndex = parcel.readInt()

        // Each !! throws if the Parcel holds null at that spot, so malformed input fails with an
        // exception here rather than returning null, and the unchecked casts do not verify element
        // types.
        val filteredRoutes = parcel.readArrayList(Int::class.java.classLoader)!! as ArrayList<Int>
        val notOperatingRoutes = parcel.readArrayList(Int::class.java.classLoader)!! as ArrayList<Int>
        val notOperatingFilteredRoutes = parcel.readArrayList(Int::class.java.classLoader)!! as ArrayList<Int>
        val vehicleTypes = parcel.readArrayList(VehicleType::class.java.classLoader)!! as ArrayList<VehicleType>
        val timeLimitation = parcel.readParcelable<TimeLimitation>(TimeLimitation::class.java.classLoader)!!

        val routeModels = parcel.readArrayList(RouteModel::class.java.classLoader)!! as ArrayList<RouteModel>
        // One flag is read per model, matching the count writeArgs wrote, and idx pairs each flag
        // with the model at the same position.
        repeat(routeModels.size) { idx ->
            when (val flag = parcel.readByte()) {
                1.toByte() -> {
                    // If the masstransit route fails to load, the whole read returns null instead
                    // of keeping the model without its route.
                    val mTransportRoute = transportRouteSerializer.load(parcel.createByteArray()!!) ?: return null
                    // The model is replaced by a copy carrying the loaded route, so the list ends
                    // up holding the restored native routes.
                    routeModels[idx] = routeModels[idx].copyWithNativeMasstransitRoute(mTransportRoute)
                }
                2.toByte() -> {
                    val nativeDrivingRoute: DrivingRoute = drivingRouteSerializer.load(parcel.createByteArray()!!)
                    routeModels[idx] = routeModels[idx].copyWithNativeDrivingRoute(nativeDrivingRoute)
                }
                // Flag 0 leaves the model as read, with no native route attached.
                0.toByte() -> { }
                else -> {
                    // Any other flag means the bytes are not in writeArgs format, so reading stops
                    // and null is returned.
                    Timber.e("Unknown handle flag: $flag")
                    return null
                }
            }
        }

        // The constructor order differs from the write order: models first, then index, the three
        // sets, vehicle types and time limitation.
        return RouteDetailsArgs(
                routeModels,
                selectedIndex,
                filteredRoutes.toSet(),
                notOperatingRoutes.toSet(),
                notOperatingFilteredRoutes.toSet(),
                vehicleTypes,
                timeLimitation
        )
    }
}
