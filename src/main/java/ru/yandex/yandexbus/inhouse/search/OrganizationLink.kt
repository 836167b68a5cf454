/*
 * Models the links an organization can carry as a closed set of three parcelable kinds, each
 * holding a URL plus its own extra data. Every variant writes its URL first with
 * writeSerializable, and its CREATOR reads the fields back in the same order, so writeToParcel and
 * createFromParcel must stay field-for-field in step. Optional values are handled two ways: a
 * nullable string is written directly, while the optional enum is preceded by a 1/0 presence flag.
 */
package ru.yandex.yandexbus.inhouse.search

import android.os.Parcel
import android.os.Parcelable
import java.net.URL

sealed class OrganizationLink : Parcelable {

    /**
     * Declared on the sealed parent, so any OrganizationLink exposes its URL without a type check.
     */
    abstract val url: URL

    data class Attribution(override val url: URL, val provider: String?) : OrganizationLink() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(url)
            dest.writeString(provider)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Attribution> {
                override fun createFromParcel(source: Parcel) = Attribution(
                    url = source.readSerializable() as URL,
                    provider = source.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Attribution>(size)
            }
        }
    }

    data class Social(
        override val url: URL,
        val socialNetwork: SocialNetwork?
    ) : OrganizationLink() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(url)
            // The flag tells the reader whether a name follows; with 0, nothing else is written
            // for this link.
            if (socialNetwork != null) {
                dest.writeInt(1)
                // The constant's name, not its code, is stored, and createFromParcel rebuilds it
                // with valueOf, so the written and read names must match or reading throws.
                dest.writeString(socialNetwork.name)
            } else {
                dest.writeInt(0)
            }
        }

        enum class SocialNetwork(private val code: String) {
            YOUTUBE("youtube"),
            INSTAGRAM("instagram"),
            FACEBOOK("facebook"),
            TWITTER("twitter"),
            VK("vkontakte"),
            ODNOKLASSNIKI("ok");

            companion object {
                /**
                 * Compares case-insensitively against each code, e.g. "VKontakte" gives VK; a null
                 * or unknown value gives null.
                 */
                fun fromCode(value: String?) = SocialNetwork.values().firstOrNull {
                    it.code.equals(value, true)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Social> {
                override fun createFromParcel(source: Parcel) = Social(
                    url = source.readSerializable() as URL,
                    socialNetwork = if (source.readInt() != 0) SocialNetwork.valueOf(source.readString()!!) else null
                )

                override fun newArray(size: Int) = arrayOfNulls<Social>(size)
            }
        }
    }

    data class Self(override val url: URL) : OrganizationLink() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(url)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Self> {
                override fun createFromParcel(source: Parcel) = Self(source.readSerializable() as URL)

                override fun newArray(size: Int) = arrayOfNulls<Self>(size)
            }
        }
    }
}
