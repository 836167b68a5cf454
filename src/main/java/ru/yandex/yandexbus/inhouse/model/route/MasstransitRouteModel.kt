/*
 * Adds the accepted and avoided vehicle types to RouteModel's common route data and carries both
 * through a Parcel after the base fields. The empty constructor starts both lists empty, while the
 * full one takes them as given. copyWithNativeMasstransitRoute rebuilds the model from its own
 * fields plus a router route, which is how an unparcelled route gets its handle again.
 */
package ru.yandex.yandexbus.inhouse.model.route

import android.os.Parcel
import android.os.Parcelable

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.transport.masstransit.Route

import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime

/**
 * A public transport route, with the vehicle types that its request accepted and avoided. The
 * router's own route (source) is not parcelled: it comes back null until
 * copyWithNativeMasstransitRoute sets it again.
 */
class MasstransitRouteModel : RouteModel, Parcelable {

    /**
     * Non-null by type; an empty list stands for no types given.
     */
    var acceptTypes: List<VehicleType>
    var avoidTypes: List<VehicleType>

    /** An empty route that the older screens fill through setters. */
    constructor() : super(RouteType.MASSTRANSIT) {
        acceptTypes = emptyList()
        avoidTypes = emptyList()
    }

    constructor(
            rawUri: String?,
            boundingBox: BoundingBox,
            departure: RoutePoint,
            destination: RoutePoint,
            sections: List<RouteModel.RouteSection>,
            transfersCount: Int,
            time: Double,
            timeText: String,
            departureTime: DateTime?,
            arrivalTime: DateTime?,
            acceptTypes: List<VehicleType>,
            avoidTypes: List<VehicleType>,
            source: Route?
    ) : super(RouteType.MASSTRANSIT, rawUri, boundingBox, departure, destination, sections, transfersCount,
            time, timeText, arrivalTime, departureTime, source) {
        this.acceptTypes = acceptTypes
        this.avoidTypes = avoidTypes
    }

    /**
     * Reads the base fields, then the accepted and the avoided types, in writeToParcel's order.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : super(parcel) {
        // readArrayList rebuilds the elements with VehicleType's class loader. The unchecked cast
        // holds because writeToParcel wrote these two lists in this order. Reading them in the
        // other order would put the avoided types into acceptTypes.
        acceptTypes = parcel.readArrayList(VehicleType::class.java.classLoader) as List<VehicleType>
        avoidTypes = parcel.readArrayList(VehicleType::class.java.classLoader) as List<VehicleType>
    }

    /**
     * Returns a new model rather than setting the handle on this one, so this instance keeps its
     * own source. The copy gets the same list objects, not copies of them.
     */
    override fun copyWithNativeMasstransitRoute(routeHandle: Route): RouteModel = MasstransitRouteModel(
            uri, boundingBox, departure, destination, routeSections, transfersCount, travelTimeSeconds,
            travelTimeText, departureEstimation, arrivalEstimation, acceptTypes, avoidTypes, routeHandle
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The base fields go first because the parcel constructor calls super(parcel) before
        // reading the lists. Changing either order misreads every field after the change.
        super.writeToParcel(dest, flags)
        dest.writeList(acceptTypes)
        dest.writeList(avoidTypes)
    }

    /**
     * Nothing written here is a file descriptor, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MasstransitRouteModel> = object : Parcelable.Creator<MasstransitRouteModel> {
            override fun createFromParcel(parcel: Parcel): MasstransitRouteModel = MasstransitRouteModel(parcel)

            override fun newArray(size: Int): Array<MasstransitRouteModel?> = arrayOfNulls(size)
        }
    }
}
