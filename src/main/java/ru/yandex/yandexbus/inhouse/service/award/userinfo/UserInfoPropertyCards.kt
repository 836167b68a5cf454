/*
 * Holds the set of opened card types, merges it into a sync record, and carries it through a
 * Parcel. The Parcel order is the record id, the count, then each type, and createFromParcel must
 * read them back in that same order. Merging into a record only adds types and never removes any
 * already stored.
 */
package ru.yandex.yandexbus.inhouse.service.award.userinfo

import android.os.Parcel
import android.os.Parcelable

import com.yandex.datasync.Record

import ru.yandex.maps.toolkit.datasync.binding.util.DataSyncRecords

data class UserInfoPropertyCards(val fieldRecordId: String, val cards: LinkedHashSet<String>) : UserInfoProperty(fieldRecordId), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfoPropertyCards> {
            override fun createFromParcel(parcel: Parcel): UserInfoPropertyCards {
                val fieldRecordId = parcel.readString()!!
                val size = parcel.readInt()
                return UserInfoPropertyCards(
                        fieldRecordId,
                        MutableList(size) { parcel.readString()!! }
                                .toCollection(LinkedHashSet(size))
                )
            }

            override fun newArray(size: Int): Array<UserInfoPropertyCards?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the fixed record id that the binding's createModel matches to build cards.
     */
    constructor(awards: LinkedHashSet<String>) : this("opened_card_types", awards)

    override fun writeToRecord(record: Record) {
        // A copy of the property's set, so the removals below leave cards whole.
        val set = LinkedHashSet(cards)
        if (!record.hasField("opened_card_types")) {
            DataSyncRecords.setList(record, "opened_card_types", ArrayList<String>(set))
            return
        }
        // Only appends the card types the record does not contain yet
        val list = record.fieldAsList("opened_card_types")
        // For example, with record [x, y] and set {y, z}, y is removed, so only z is appended,
        // giving [x, y, z].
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
        parcel.writeInt(cards.size)
        cards.forEach { value ->
            parcel.writeString(value)
        }
    }
}
