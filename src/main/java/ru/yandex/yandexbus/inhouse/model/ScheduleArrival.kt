/*
 * Describes an arrival as a non-empty list of DateTime times. The parcel layout is the entry count
 * followed by each entry written as a Parcelable, and createFromParcel reads it in the same order.
 */
package ru.yandex.yandexbus.inhouse.model

import android.os.Parcel
import android.os.Parcelable
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime

data class ScheduleArrival(val schedule: List<DateTime>) : Arrival(), Parcelable {
    init {
        // Rejects an empty list, so a parcel with a count of 0 also fails here.
        require(schedule.isNotEmpty())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScheduleArrival && this.schedule == other.schedule
    }

    override fun hashCode(): Int {
        return schedule.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(schedule.size)
        schedule.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ScheduleArrival> {
        override fun createFromParcel(parcel: Parcel): ScheduleArrival {
            // Counts down from the stored size, reading one entry per step. A negative count makes
            // the ArrayList constructor throw.
            var size = parcel.readInt()
            return ScheduleArrival(ArrayList<DateTime>(size).apply {
                while (size != 0) {
                    // Uses this class's loader to resolve DateTime. The !! throws if an entry
                    // reads back as null.
                    add(parcel.readParcelable<DateTime>(ScheduleArrival::class.java.classLoader)!!)
                    size--
                }
            })
        }

        override fun newArray(size: Int): Array<ScheduleArrival?> {
            return arrayOfNulls(size)
        }
    }
}
