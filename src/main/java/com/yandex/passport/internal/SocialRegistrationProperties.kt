/*
 * Holds an optional uid and an optional message and exposes them through the
 * PassportSocialRegistrationProperties interface. Factory.from turns any implementation of that
 * interface into this class, converting the uid with Uid2.fromPassportUid. Builder can copy an
 * instance and replace its uid. Instances are Parcelable, and the nullable uid is written behind a
 * presence flag.
 */
package com.yandex.passport.internal

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportSocialRegistrationProperties
import com.yandex.passport.api.PassportUid

data class SocialRegistrationProperties(
    @JvmField val uid: Uid2?,
    private val message: String?
) : PassportSocialRegistrationProperties, Parcelable {

    override fun getUid(): PassportUid? {
        return uid
    }

    override fun getMessage(): String? {
        return message
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 1 followed by the uid's own parcel form, or only 0 when uid is null, then the
     * message. createFromParcel reads the flag first to decide whether to call Uid2.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        uid?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        dest.writeString(message)
    }

    /**
     * Has no message setter, so message is kept only when copied from an existing instance. The
     * no-argument constructor leaves both fields null until setUid is called.
     */
    internal class Builder {
        private var uid: Uid2? = null
        private var message: String? = null

        constructor()

        constructor(from: SocialRegistrationProperties) {
            uid = from.uid
            message = from.message
        }

        fun setUid(uid: PassportUid): Builder {
            this.uid = Uid2.fromPassportUid(uid)
            return this
        }

        fun build(): SocialRegistrationProperties {
            return SocialRegistrationProperties(
                uid = uid,
                message = message
            )
        }
    }

    class ParcelCreator : Parcelable.Creator<SocialRegistrationProperties> {
        override fun createFromParcel(source: Parcel): SocialRegistrationProperties {
            return SocialRegistrationProperties(
                uid = if (source.readInt() != 0) Uid2.CREATOR.createFromParcel(source) else null,
                message = source.readString()
            )
        }

        override fun newArray(size: Int): Array<SocialRegistrationProperties?> {
            return arrayOfNulls(size)
        }
    }

    internal object Factory {
        fun from(passportSocialRegistrationProperties: PassportSocialRegistrationProperties): SocialRegistrationProperties {
            return SocialRegistrationProperties(
                uid = passportSocialRegistrationProperties.uid?.let { Uid2.fromPassportUid(it) },
                message = passportSocialRegistrationProperties.message
            )
        }
    }

    companion object {
        @JvmField
        internal val FACTORY = Factory

        @JvmField
        val CREATOR = ParcelCreator()
    }
}
