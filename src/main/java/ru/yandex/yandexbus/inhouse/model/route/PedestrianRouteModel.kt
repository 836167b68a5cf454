/*
 * Adds one text field, the walking distance, to the common route data and parcels it after the
 * base fields. A walk is always built with a null router route. The empty constructor starts the
 * distance as an empty string, so the field is never null.
 */
package ru.yandex.yandexbus.inhouse.model.route

import android.os.Parcel
import android.os.Parcelable

import com.yandex.mapkit.geometry.BoundingBox

import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime

/**
 * A walk from departure to destination, with the walking distance as the router words it.
 */
class PedestrianRouteModel : RouteModel, Parcelable {

    var distanceText: String

    /** An empty route that the older screens fill through setters. */
    constructor() : super(RouteType.PEDESTRIAN) {
        // Empty rather than null, which keeps the non-null type and lets writeToParcel always
        // write a string.
        distanceText = ""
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
            walkingDistanceText: String
    ) : super(RouteType.PEDESTRIAN, rawUri, boundingBox, departure, destination, sections, transfersCount,
            time, timeText, arrivalTime, departureTime, null) {
        distanceText = walkingDistanceText
    }

    /**
     * Reads the base fields, then the distance text, in writeToParcel's order.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        // The !! throws if the Parcel holds null here. writeToParcel always writes the non-null
        // distanceText, so a Parcel it wrote never does.
        distanceText = parcel.readString()!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The base fields go first, matching the super(parcel) call that the reading constructor
        // makes before it reads the distance.
        super.writeToParcel(dest, flags)
        dest.writeString(distanceText)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PedestrianRouteModel> = object : Parcelable.Creator<PedestrianRouteModel> {
            override fun createFromParcel(parcel: Parcel): PedestrianRouteModel = PedestrianRouteModel(parcel)

            override fun newArray(size: Int): Array<PedestrianRouteModel?> = arrayOfNulls(size)
        }
    }
}
