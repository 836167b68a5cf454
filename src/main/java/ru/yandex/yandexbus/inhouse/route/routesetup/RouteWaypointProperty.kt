/*
 * Holds a route waypoint address that can be assigned directly or filled in later from an
 * asynchronous Single. Every change call and every direct assignment goes through one
 * SerialSubscription, so whichever happens last wins, and an earlier pending lookup is
 * unsubscribed before it can overwrite the value.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import android.os.Parcel
import android.os.Parcelable
import ru.yandex.yandexbus.inhouse.common.util.BaseProperty
import ru.yandex.yandexbus.inhouse.route.RouteAddress
import rx.Single
import rx.subscriptions.SerialSubscription
import rx.subscriptions.Subscriptions

class RouteWaypointProperty(initialValue: RouteAddress) : BaseProperty<RouteAddress>(initialValue), Parcelable {
    private val subscription = SerialSubscription()

    fun isDefined(): Boolean {
        return !value.isEmpty()
    }

    fun change(address: Single<RouteAddress>) {
        // Setting the serial subscription unsubscribes the previous Single, so only the latest
        // request's result is applied.
        subscription.set(address.subscribe(RouteWaypointPropertyChangeClosure(this), RouteWaypointPropertyChangeClosure2))
    }

    fun reset() {
        value = RouteAddress.empty
    }

    override fun setValue(value: RouteAddress) {
        // Drop any pending change before applying the new value
        subscription.set(Subscriptions.empty())
        super.setValue(value)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the current address is parceled, so a pending change is not restored.
        parcel.writeParcelable(value, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<RouteWaypointProperty> {
            override fun createFromParcel(parcel: Parcel) = RouteWaypointProperty (
                parcel.readParcelable<RouteAddress>(RouteAddress::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<RouteWaypointProperty?> {
                return arrayOfNulls(size)
            }
        }
    }
}
