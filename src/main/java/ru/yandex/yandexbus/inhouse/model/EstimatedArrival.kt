/*
 * Holds one or more estimated arrival times and sends them through a Parcel as a count followed by
 * each DateTime. Creator reads that same layout back in order.
 */
package ru.yandex.yandexbus.inhouse.model

import android.os.Parcel
import android.os.Parcelable
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime

data class EstimatedArrival(val estimations: List<DateTime>) : Arrival() {

    /**
     * An empty list is rejected, including one rebuilt from a parcel with count 0.
     */
    init {
        require(estimations.isNotEmpty())
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The count must come first because createFromParcel reads it to know how many items
            // follow.
            writeInt(estimations.size)
            estimations.forEach { writeParcelable(it, flags) }
        }
    }

    class Creator : Parcelable.Creator<EstimatedArrival> {
        override fun createFromParcel(src: Parcel): EstimatedArrival {
            val size = src.readInt()
            val estimations: MutableList<DateTime> = ArrayList(size)
            for (i in 1..size) {
                val estimation = src.readParcelable<DateTime>(EstimatedArrival::class.java.classLoader)
                // A null entry in the parcel throws here instead of being stored.
                estimations.add(estimation!!)
            }
            return EstimatedArrival(estimations)
        }

        override fun newArray(size: Int): Array<EstimatedArrival?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<EstimatedArrival> = Creator()
    }
}
