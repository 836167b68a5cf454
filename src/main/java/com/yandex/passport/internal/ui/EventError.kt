/*
 * Holds an error code and the throwable behind it so they can travel in a Parcel. The code is
 * written as a string, and the exception is written through Java serialization. EventErrorCreator
 * reads the two fields back in the same order.
 */
package com.yandex.passport.internal.ui

import android.os.Parcel
import android.os.Parcelable

data class EventError @JvmOverloads constructor(
    @JvmField val errorCode: String,
    @JvmField val exception: Throwable = Throwable()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(errorCode)
        // Throwable is Serializable, so its stack trace and any cause chain are written along with
        // it.
        dest.writeSerializable(exception)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventError> = EventErrorCreator()
    }

    class EventErrorCreator : Parcelable.Creator<EventError> {
        override fun createFromParcel(source: Parcel): EventError {
            // Reads the fields in the order writeToParcel wrote them, string first; readString()!!
            // throws if the code was null.
            return EventError(source.readString()!!, source.readSerializable() as Throwable)
        }

        override fun newArray(size: Int): Array<EventError?> {
            return arrayOfNulls(size)
        }
    }
}
