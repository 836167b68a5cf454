/*
 * Parcelable rating value whose constructor checks its ranges, so values read from a parcel pass
 * the same checks.
 */
package ru.yandex.yandexbus.inhouse.search

import android.os.Parcel
import android.os.Parcelable

data class OrganizationRating(val score: Float, val ratesCount: Int) : Parcelable {

    init {
        // check throws IllegalStateException when the score lies outside 0 to 10 inclusive.
        check(score in 0.0f..10.0f)
        // A rating with zero rates can't be built, so an unrated organization needs a null rating
        // instead.
        check(ratesCount > 0)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(score)
        dest.writeInt(ratesCount)
    }

    @Suppress("ReplaceSingleLineLet")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrganizationRating> {
            override fun newArray(size: Int) = arrayOfNulls<OrganizationRating>(size)

            override fun createFromParcel(source: Parcel) = OrganizationRating(
                score = source.readFloat(),
                ratesCount = source.readInt()
            )
        }
    }
}
