/*
 * Carries the stop model, the source that opened the card and the from-transport-card flag as
 * Parcelable navigation args. writeToParcel writes the stop model, the source's enum name and the
 * flag as 1 or 0. createFromParcel reads them back in that same order, so both must change
 * together.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import android.os.Parcel
import android.os.Parcelable

import ru.yandex.yandexbus.inhouse.navigation.Args
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

data class StopCardArgs @JvmOverloads constructor(val stopModel: StopModel,
                        val source: GenaAppAnalytics.MapShowStopCardSource,
                        val fromTransportCard: Boolean = false) : Args, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        stopModel.writeToParcel(dest, 0)
        // On reading, valueOf throws if this name no longer matches a source constant.
        dest.writeString(source.name)
        dest.writeInt(if (fromTransportCard) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<StopCardArgs> {
        override fun createFromParcel(parcel: Parcel): StopCardArgs = StopCardArgs(
                StopModel.CREATOR.createFromParcel(parcel),
                source = GenaAppAnalytics.MapShowStopCardSource.valueOf(parcel.readString()!!),
                fromTransportCard = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<StopCardArgs?> = kotlin.arrayOfNulls(size)
    }
}
