/*
 * A route model for bike trips that holds only its endpoints and a bounding box, and can be passed
 * through a Parcel. All of its state lives in RouteModel; this class adds no fields, so parceling
 * just delegates to the superclass in both directions.
 */
package ru.yandex.yandexbus.inhouse.model.route

import android.os.Parcel
import android.os.Parcelable

import com.yandex.mapkit.geometry.BoundingBox

class BikeRouteModel : RouteModel, Parcelable {

    /**
     * Sets every other RouteModel field to an empty value: no sections, zero transfers and travel
     * time, empty time text, and null uri, estimations and native route.
     */
    constructor(
            boundingBox: BoundingBox,
            departurePoint: RoutePoint,
            destinationPoint: RoutePoint
    ) : super(
            routeType = RouteType.BIKE,
            uri = null,
            boundingBox = boundingBox,
            departure = departurePoint,
            destination = destinationPoint,
            routeSections = emptyList(),
            transfersCount = 0,
            travelTimeSeconds = 0.0,
            travelTimeText = "",
            arrivalEstimation = null,
            departureEstimation = null,
            nativeRoute = null
    )

    private constructor(parcel: Parcel) : super(parcel)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BikeRouteModel> = object : Parcelable.Creator<BikeRouteModel> {
            override fun createFromParcel(parcel: Parcel): BikeRouteModel = BikeRouteModel(parcel)

            override fun newArray(size: Int): Array<BikeRouteModel?> = arrayOfNulls(size)
        }
    }
}
