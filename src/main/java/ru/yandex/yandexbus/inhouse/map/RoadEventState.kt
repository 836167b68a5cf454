/*
 * Pairs a road event type with an on/off flag and makes the pair Parcelable. equals and hashCode
 * cover both fields.
 */
package ru.yandex.yandexbus.inhouse.map

import android.os.Parcel
import android.os.Parcelable
import com.yandex.mapkit.road_events.EventType

data class RoadEventState(
        internal val eventType: EventType,
        internal val enabled: Boolean): Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoadEventState) return false

        return eventType == other.eventType
                && enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = eventType.hashCode()
        result = 31 * result + (if (enabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RoadEventState(event=$eventType, isEnabled=$enabled)"
    }

    /**
     * The type is written by its enum name and the flag as 1 or 0, and createFromParcel reads them
     * back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventType.name)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RoadEventState> = Creator()
    }

    class Creator : Parcelable.Creator<RoadEventState> {

        /**
         * valueOf throws if the stored name matches no constant, and !! throws if the string read
         * back is null.
         */
        override fun createFromParcel(input: Parcel) = RoadEventState(
                EventType.valueOf(input.readString()!!),
                input.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<RoadEventState>(size)
    }
}
