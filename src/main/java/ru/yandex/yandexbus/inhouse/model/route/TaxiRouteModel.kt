/*
 * A taxi route model that adds ride details, the ride distance and an optional driving route to
 * RouteModel. Copies are made by rebuilding through the public constructor with one field
 * replaced. Parceling writes the superclass data, then the ride and the distance. The driving
 * route is not written, so a model restored from a Parcel always has a null drivingRoute.
 */
package ru.yandex.yandexbus.inhouse.model.route

import android.os.Parcel
import android.os.Parcelable

import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Polyline

import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime

class TaxiRouteModel : RouteModel, Parcelable {

    val rideInfo: Ride
    val rideDistanceMeters: Double
    /**
     * Not parceled; it is set only through the public constructor or copyWithNativeDrivingRoute.
     */
    val drivingRoute: DrivingRoute?

    constructor(
            uri: String?,
            boundingBox: BoundingBox,
            departurePoint: RoutePoint,
            destinationPoint: RoutePoint,
            sections: List<RouteModel.RouteSection>,
            transfersCount: Int,
            travelTimeSeconds: Double,
            travelTimeText: String,
            arrivalEstimation: DateTime?,
            departureEstimation: DateTime?,
            ride: Ride,
            rideDistanceMeters: Double,
            drivingRoute: DrivingRoute?
    ) : super(
            routeType = RouteType.TAXI,
            uri = uri,
            boundingBox = boundingBox,
            departure = departurePoint,
            destination = destinationPoint,
            routeSections = sections,
            transfersCount = transfersCount,
            travelTimeSeconds = travelTimeSeconds,
            travelTimeText = travelTimeText,
            arrivalEstimation = arrivalEstimation,
            departureEstimation = departureEstimation,
            nativeRoute = null
    ) {
        this.rideInfo = ride
        this.rideDistanceMeters = rideDistanceMeters
        this.drivingRoute = drivingRoute
    }

    /**
     * Reads in the same order writeToParcel writes: superclass data, then ride, then distance. If
     * the ride reads back as null, the !! throws.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        rideInfo = parcel.readParcelable<Ride>(Ride::class.java.classLoader)!!
        rideDistanceMeters = parcel.readDouble()
        drivingRoute = null
    }

    /**
     * Pairs polylines with sections by position: with three sections, section 0 gets
     * polylineList[0] and section 2 gets polylineList[2]. The list needs at least as many entries
     * as there are sections, or indexing throws; extra entries are ignored.
     */
    override fun copyWithPolylines(polylineList: List<Polyline>): TaxiRouteModel {
        val sections = routeSections.mapIndexed { index, section ->
            section.copy(polyline = polylineList[index])
        }
        return TaxiRouteModel(
                uri,
                boundingBox,
                departure,
                destination,
                sections,
                transfersCount,
                travelTimeSeconds,
                travelTimeText,
                arrivalEstimation,
                departureEstimation,
                rideInfo,
                rideDistanceMeters,
                drivingRoute
        )
    }

    /**
     * Keeps every other field and stores the handle as drivingRoute; the superclass nativeRoute
     * stays null.
     */
    override fun copyWithNativeDrivingRoute(routeHandle: DrivingRoute): RouteModel {
        return TaxiRouteModel(
                uri,
                boundingBox,
                departure,
                destination,
                routeSections,
                transfersCount,
                travelTimeSeconds,
                travelTimeText,
                arrivalEstimation,
                departureEstimation,
                rideInfo,
                rideDistanceMeters,
                routeHandle
        )
    }

    /**
     * This order has to match the parcel constructor's reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(rideInfo, flags)
        dest.writeDouble(rideDistanceMeters)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxiRouteModel> = object : Parcelable.Creator<TaxiRouteModel> {
            override fun createFromParcel(parcel: Parcel): TaxiRouteModel = TaxiRouteModel(parcel)

            override fun newArray(size: Int): Array<TaxiRouteModel?> = arrayOfNulls(size)
        }
    }

}
