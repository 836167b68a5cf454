/*
 * Passes one nullable feed entry string as navigation arguments, parcelled by hand: writeToParcel
 * writes the string and CREATOR reads it back.
 */
package ru.yandex.yandexbus.inhouse.view.webview

import android.os.Parcel
import android.os.Parcelable

import ru.yandex.yandexbus.inhouse.navigation.Args

data class NewsFeedArgs(val feedEntry: String?) : Parcelable, Args {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(feedEntry)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<NewsFeedArgs> = object : Parcelable.Creator<NewsFeedArgs> {

            // Must read fields in the same order writeToParcel writes them; a null string comes
            // back as null.
            override fun createFromParcel(source: Parcel): NewsFeedArgs =
                    NewsFeedArgs(feedEntry = source.readString())

            override fun newArray(size: Int): Array<out NewsFeedArgs?> =
                    arrayOfNulls(size)
        }
    }
}
