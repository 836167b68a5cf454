/*
 * Holds a search's log and request identifiers as a Parcelable value. It is written and read back
 * as two strings, logId first and then reqId.
 */
package ru.yandex.yandexbus.inhouse.search

import android.os.Parcel
import android.os.Parcelable

data class SearchMetadata(val logId: String, val reqId: String) : Parcelable {
    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<SearchMetadata> {

            // Reads the strings in the order writeToParcel wrote them. A null string fails the !!
            // assertion.
            override fun createFromParcel(source: Parcel) = SearchMetadata(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<SearchMetadata?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(logId)
        dest.writeString(reqId)
    }
}
