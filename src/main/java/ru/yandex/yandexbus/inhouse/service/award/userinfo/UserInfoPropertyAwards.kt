/*
 * Holds the set of unlocked achievement ids, merges it into a sync record, and carries it through
 * a Parcel. The Parcel order is the record id, the count, then each id, and createFromParcel must
 * read them back in that same order. Merging into a record only adds ids and never removes any
 * already stored.
 */
package ru.yandex.yandexbus.inhouse.service.award.userinfo

import android.os.Parcel
import android.os.Parcelable

import com.yandex.datasync.Record

import ru.yandex.maps.toolkit.datasync.binding.util.DataSyncRecords

data class UserInfoPropertyAwards(val fieldRecordId: String, val awards: LinkedHashSet<String>) : UserInfoProperty(fieldRecordId), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfoPropertyAwards> {
            override fun createFromParcel(parcel: Parcel): UserInfoPropertyAwards {
                val fieldRecordId = parcel.readString()!!
                val size = parcel.readInt()
                return UserInfoPropertyAwards(
                        fieldRecordId,
                        MutableList(size) { parcel.readString()!! }
                                .toCollection(LinkedHashSet(size))
                )
            }

            override fun newArray(size: Int): Array<UserInfoPropertyAwards?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the fixed record id that the binding's createModel matches to build awards.
     */
    constructor(awards: LinkedHashSet<String>) : this("unlocked_achievement_ids", awards)

    override fun writeToRecord(record: Record) {
        // A copy of the property's set, so the removals below leave awards whole.
        val set = LinkedHashSet(awards)
        if (!record.hasField("unlocked_achievement_ids")) {
            DataSyncRecords.setList(record, "unlocked_achievement_ids", ArrayList<String>(set))
            return
        }
        // Only appends the ids the record does not contain yet
        val list = record.fieldAsList("unlocked_achievement_ids")
        // For example, with record [a, b] and set {b, c}, b is removed, so only c is appended,
        // giving [a, b, c].
        for (i in 0 until list.size()) {
            set.remove(list.asString(i))
        }
        for (it in set) {
            list.append(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fieldRecordId)
        parcel.writeInt(awards.size)
        awards.forEach { value ->
            parcel.writeString(value)
        }
    }
}
