/*
 * Holds the transport card's launch arguments and writes them to a Parcel: the model first, then
 * both source enums by name, then fromStopCard as an int. CREATOR reads the same fields back in
 * that same order.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import android.os.Parcel
import android.os.Parcelable
import ru.yandex.yandexbus.inhouse.navigation.Args
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.MapOpenTransportViewSource
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.MapShowTransportCardSource

data class TransportCardArgs @JvmOverloads constructor(
        val transportModel: TransportModel,
        val source: MapOpenTransportViewSource,
        val showSource: MapShowTransportCardSource,
        val fromStopCard: Boolean = false): Args {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        transportModel.writeToParcel(dest, 0)
        // Enums are stored as their constant names. Renaming a constant makes valueOf throw when a
        // parcel written under the old name is read.
        dest.writeString(source.name)
        dest.writeString(showSource.name)
        // True is stored as 1 and false as 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (fromStopCard) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TransportCardArgs> = object : Parcelable.Creator<TransportCardArgs> {
            override fun createFromParcel(source: Parcel): TransportCardArgs {
                // The model is read first, matching writeToParcel, so the two name strings are
                // read from the right position.
                val transportModel = TransportModel.CREATOR.createFromParcel(source) as TransportModel
                val openSource = MapOpenTransportViewSource.valueOf(source.readString()!!)
                val showSource = MapShowTransportCardSource.valueOf(source.readString()!!)

                val fromStopCard = source.readInt() != 0
                return TransportCardArgs(transportModel, openSource, showSource, fromStopCard)
            }

            override fun newArray(size: Int) = arrayOfNulls<TransportCardArgs>(size)
        }
    }

}
