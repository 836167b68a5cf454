/*
 * Holds the arguments of the route-setup screen and lets them travel in a Parcel: optional start
 * and end points, an optional build source and a user-location flag. writeToParcel and
 * CREATOR.createFromParcel must agree on field order. Each nullable field is written as a 0/1
 * presence int followed by its value when present, and the boolean is written as an int.
 * routeVariants sits outside the primary constructor and only the secondary constructor sets it.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import android.os.Parcel
import android.os.Parcelable
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.navigation.Args
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.RouteStartRoutingSource

data class RouteSetupArgs(val fromPoint: RoutePoint?,
                          val toPoint: RoutePoint?,
                          val buildSource: RouteStartRoutingSource?,
                          val fromUserLocation: Boolean) : Parcelable, Args {

    /**
     * Because this is declared in the class body, the data-class equals, hashCode, copy and
     * toString leave it out.
     */
    var routeVariants: RouteVariants? = null
        private set

    constructor(fromPoint: RoutePoint?, toPoint: RoutePoint?, buildSource: RouteStartRoutingSource?,
                routeVariants: RouteVariants, fromUserLocation: Boolean) : this(fromPoint, toPoint, buildSource, fromUserLocation) {
        this.routeVariants = routeVariants
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: fromPoint null, toPoint set, buildSource SEARCH and fromUserLocation true give the
     * sequence 0, 1, toPoint's fields, 1, "SEARCH", 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (fromPoint != null) {
            dest.writeInt(1)
            fromPoint.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (toPoint != null) {
            dest.writeInt(1)
            toPoint.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (buildSource != null) {
            dest.writeInt(1)
            // The enum is stored by name, so valueOf on the read side throws if that name no
            // longer exists in RouteStartRoutingSource.
            dest.writeString(buildSource.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (fromUserLocation) 1 else 0)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<RouteSetupArgs> = object : Parcelable.Creator<RouteSetupArgs> {
            override fun createFromParcel(`in`: Parcel): RouteSetupArgs {
                // Kotlin evaluates arguments left to right, so these reads take values from the
                // parcel in the order writeToParcel wrote them. Reordering the arguments would
                // misread the parcel.
                return RouteSetupArgs(
                        if (`in`.readInt() != 0) RoutePoint.CREATOR.createFromParcel(`in`) as RoutePoint else null,
                        if (`in`.readInt() != 0) RoutePoint.CREATOR.createFromParcel(`in`) as RoutePoint else null,
                        (if (`in`.readInt() != 0) RouteStartRoutingSource.valueOf(`in`.readString()!!) else null),
                        `in`.readInt() != 0)
            }

            override fun newArray(size: Int): Array<RouteSetupArgs?> {
                // Array creation goes through the framework's Creator contract, and the slots
                // start null.
                return arrayOfNulls(size)
            }
        }
    }

}
