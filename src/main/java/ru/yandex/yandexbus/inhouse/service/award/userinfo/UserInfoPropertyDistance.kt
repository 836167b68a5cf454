/*
 * Holds the guidance mode distance as a Long, writes it to a record by plain overwrite, and
 * carries it through a Parcel as the record id followed by the value.
 */
package ru.yandex.yandexbus.inhouse.service.award.userinfo

import android.os.Parcel
import android.os.Parcelable

import com.yandex.datasync.Record

data class UserInfoPropertyDistance(val fieldRecordId: String, val distance: Long) : UserInfoProperty(fieldRecordId), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfoPropertyDistance> {
            override fun createFromParcel(parcel: Parcel): UserInfoPropertyDistance {
                // Arguments are evaluated left to right, matching the order used in writeToParcel.
                return UserInfoPropertyDistance(
                        parcel.readString()!!,
                        parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<UserInfoPropertyDistance?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Keeps the record id of current, so a property read under another id stays under that id.
         */
        fun withDistance(current: UserInfoPropertyDistance, distance: Long): UserInfoPropertyDistance {
            return UserInfoPropertyDistance(current.fieldRecordId, distance)
        }
    }

    constructor(distance: Long) : this("guidance_mode_distance", distance)

    override fun writeToRecord(record: Record) {
        // Unlike awards and cards, this replaces the stored value, so the last write wins.
        record.setField("guidance_mode_distance", distance)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fieldRecordId)
        parcel.writeLong(distance)
    }
}
