/*
 * Carries the days-left count to the timer screen as Parcelable navigation arguments.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.timer

import android.os.Parcel
import android.os.Parcelable
import ru.yandex.yandexbus.inhouse.navigation.Args

data class TimerScreenArgs(
    val daysLeft: Int
) : Parcelable, Args {
    /**
     * Reads fields in the same order writeToParcel writes them, so adding a field means changing
     * both together.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(daysLeft)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimerScreenArgs> {
        override fun createFromParcel(parcel: Parcel) = TimerScreenArgs(parcel)

        override fun newArray(size: Int): Array<TimerScreenArgs?> = arrayOfNulls(size)
    }
}
