/*
 * Holds the immutable, parcelable state of the phone-binding flow on top of DomikTrack: account
 * properties, backend track id, phone number, package name, a timestamp and an optional master
 * token. Updates go through withPhoneNumber and withTrackId, which copy every other field into a
 * new instance. Parceling writes the fields in a fixed order that TrackCreator reads back in the
 * same order. The token is handled by a small Parceler that stores only its string value.
 */
package com.yandex.passport.internal.ui.bind_phone

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.AuthContext
import com.yandex.passport.internal.AuthProperties
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.NullableString
import com.yandex.passport.internal.Uid2
import com.yandex.passport.internal.ui.domik.DomikTrack
import kotlinx.android.parcel.Parceler

class BindPhoneTrack(
    val properties: AuthProperties,
    internal val trackId: String?,
    @JvmField val phoneNumber: String?,
    internal val packageName: String?,
    val timestamp: Long,
    val masterToken: NullableString?
) : DomikTrack(properties, trackId, null, null, phoneNumber), Parcelable {

    override fun getAuthProperties(): AuthContext = properties

    override fun getTrackId(): String? {
        return trackId
    }

    override fun getPhoneNumber(): String? {
        return phoneNumber
    }

    /**
     * The environment comes from the uid inside properties, not from a separate field.
     */
    override fun getEnvironment(): Environment {
        return properties.uid.environment
    }

    override fun getUid(): Uid2 = properties.uid

    fun withPhoneNumber(phoneNumber: String): BindPhoneTrack {
        return BindPhoneTrack(properties, trackId, phoneNumber, packageName, timestamp, masterToken)
    }

    fun withTrackId(trackId: String): BindPhoneTrack {
        return BindPhoneTrack(properties, trackId, phoneNumber, packageName, timestamp, masterToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match createFromParcel field for field; reordering either side
     * would read values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        properties.writeToParcel(dest, 0)
        dest.writeString(trackId)
        dest.writeString(phoneNumber)
        dest.writeString(packageName)
        dest.writeLong(timestamp)
        with(MasterTokenParceler) { masterToken.write(dest, flags) }
    }

    private object MasterTokenParceler : Parceler<NullableString?> {
        override fun create(parcel: Parcel): NullableString? {
            // A null string reads back as a null token, so a token whose value is null also comes
            // back as null rather than as a wrapped null.
            return parcel.readString()?.let { NullableString.of(it) }
        }

        override fun NullableString?.write(parcel: Parcel, flags: Int) {
            parcel.writeString(this?.value)
        }
    }

    class TrackCreator : Parcelable.Creator<BindPhoneTrack> {
        override fun createFromParcel(source: Parcel): BindPhoneTrack? {
            return BindPhoneTrack(
                AuthProperties.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readLong(),
                MasterTokenParceler.create(source)
            )
        }

        override fun newArray(size: Int): Array<BindPhoneTrack?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = TrackCreator()

        /**
         * This is the starting track: it has no track id, phone number or token yet, and its
         * timestamp stays 0 until bindPhone fills it.
         */
        @JvmStatic
        fun create(properties: AuthProperties, packageName: String): BindPhoneTrack {
            return BindPhoneTrack(properties, null, null, packageName, 0L, null)
        }
    }
}
