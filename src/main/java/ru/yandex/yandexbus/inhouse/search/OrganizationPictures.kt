/*
 * Bundles an organization's pictures with an optional logo and parcels them by handing each
 * picture to OrganizationPicture's own writeToParcel and CREATOR. The layout is a count, that many
 * pictures, then a 1/0 flag and the logo only when present.
 */
package ru.yandex.yandexbus.inhouse.search

import android.os.Parcel
import android.os.Parcelable

data class OrganizationPictures(
    val pictures: List<OrganizationPicture>,
    val logo: OrganizationPicture?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader how many pictures to read before the logo flag; e.g. two
        // pictures and no logo write 2, two ids, then 0.
        dest.writeInt(pictures.size)
        pictures.forEach { it.writeToParcel(dest, 0) }
        if (logo != null) {
            dest.writeInt(1)
            logo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    @Suppress("ReplaceSingleLineLet")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrganizationPictures> {
            override fun newArray(size: Int) = arrayOfNulls<OrganizationPictures>(size)

            override fun createFromParcel(source: Parcel): OrganizationPictures {
                val size = source.readInt()
                // Presized with the stored count, which can be 0 for an empty list.
                val pictures = ArrayList<OrganizationPicture>(size)
                for (i in 0 until size) {
                    pictures.add(OrganizationPicture.CREATOR.createFromParcel(source))
                }
                return OrganizationPictures(
                    pictures = pictures,
                    logo = if (source.readInt() != 0) OrganizationPicture.CREATOR.createFromParcel(source) else null
                )
            }
        }
    }
}
