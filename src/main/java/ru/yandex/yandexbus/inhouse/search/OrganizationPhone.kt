/*
 * Copies a MapKit Phone into an app-owned parcelable value: fromPhone takes each field over and
 * maps the phone type through the app's own enum. writeToParcel writes the type by enum name, then
 * the number, the info string and each optional Int as a 1/0 presence flag followed by the value
 * only when present. createFromParcel reads the same sequence, so both must change together.
 */
package ru.yandex.yandexbus.inhouse.search

import android.os.Parcel
import android.os.Parcelable
import com.yandex.mapkit.search.Phone
import com.yandex.mapkit.search.PhoneType as MapkitPhoneType

data class OrganizationPhone(
    val phoneType: PhoneType,
    val formattedNumber: String,
    val info: String?,
    val country: Int?,
    val prefix: Int?,
    val ext: Int?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneType.name)
        dest.writeString(formattedNumber)
        dest.writeString(info)
        // For example, country 7 writes 1 then 7, while a null country writes only 0, and the
        // reader checks the flag before reading a value.
        country?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        prefix?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        ext?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    @Suppress("ReplaceSingleLineLet")
    companion object {

        fun fromPhone(phone: Phone) = OrganizationPhone(
            phoneType = PhoneType.fromMapkitType(phone.type),
            formattedNumber = phone.formattedNumber,
            info = phone.info,
            country = phone.country,
            prefix = phone.prefix,
            ext = phone.ext
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<OrganizationPhone> {
            override fun newArray(size: Int) = arrayOfNulls<OrganizationPhone>(size)

            override fun createFromParcel(source: Parcel) = OrganizationPhone(
                phoneType = PhoneType.valueOf(source.readString()!!),
                formattedNumber = source.readString()!!,
                info = source.readString(),
                country = if (source.readInt() != 0) source.readInt() else null,
                prefix = if (source.readInt() != 0) source.readInt() else null,
                ext = if (source.readInt() != 0) source.readInt() else null
            )
        }
    }

    enum class PhoneType {
        PHONE,
        FAX,
        PHONE_FAX;

        companion object {
            /**
             * An exhaustive when over the MapKit enum, so every MapKit type has exactly one app
             * type here.
             */
            fun fromMapkitType(type: MapkitPhoneType) = when (type) {
                MapkitPhoneType.PHONE -> PHONE
                MapkitPhoneType.FAX -> FAX
                MapkitPhoneType.PHONE_FAX -> PHONE_FAX
            }
        }
    }
}
