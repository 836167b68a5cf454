/*
 * Carries an account uid, a theme, an optional message and a login session between Android
 * components as a Parcelable. writeToParcel and CREATOR must handle the fields in the same order:
 * uid, theme name, message, session. create pulls an instance out of a Bundle under a fixed key.
 * equals and hashCode both cover all four fields.
 */
package com.yandex.passport.internal.properties

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportAccountNotAuthorizedProperties
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.DomikSession
import com.yandex.passport.internal.Uid2

class AccountNotAuthorizedProperties(
    val uid: Uid2,
    private val theme: PassportTheme,
    val message: String?,
    val loginProperties: DomikSession
) : Parcelable, PassportAccountNotAuthorizedProperties {
    override fun getTheme(): PassportTheme = theme

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountNotAuthorizedProperties) return false

        if (uid != other.uid) return false
        if (theme != other.theme) return false
        if (message != other.message) return false
        if (loginProperties != other.loginProperties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + theme.hashCode()
        // A null message adds 0 to the hash, so it stays consistent with equals, where two null
        // messages compare equal.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + loginProperties.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountNotAuthorizedProperties(uid=$uid, theme=$theme, message=$message, loginProperties=$loginProperties)"
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // This write order must match createFromParcel exactly. The theme is stored by enum
            // name, so renaming a PassportTheme constant would make valueOf throw when an older
            // parcel is read.
            uid.writeToParcel(this, 0)
            writeString(theme.name)
            writeString(message)
            loginProperties.writeToParcel(dest, 0)
        }
    }

    companion object {
        private const val KEY = "passport-account-not-authorized-properties"

        /**
         * Reads the properties that the activity's intent carries; throws when they are missing.
         */
        @JvmStatic
        fun create(bundle: Bundle): AccountNotAuthorizedProperties {
            // Setting the class loader lets the bundle find this app class when it unmarshals the
            // Parcelable. Without it, getParcelable can fail with a ClassNotFoundException.
            bundle.classLoader = AccountNotAuthorizedProperties::class.java.classLoader
            // The !! turns a missing or null entry under KEY into a NullPointerException rather
            // than returning null.
            return bundle.getParcelable<AccountNotAuthorizedProperties>(KEY)!!
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AccountNotAuthorizedProperties> =
            object : Parcelable.Creator<AccountNotAuthorizedProperties> {
                override fun createFromParcel(source: Parcel): AccountNotAuthorizedProperties {
                    return AccountNotAuthorizedProperties(
                        uid = Uid2.CREATOR.createFromParcel(source),
                        theme = PassportTheme.valueOf(source.readString()!!),
                        message = source.readString(),
                        loginProperties = DomikSession.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<AccountNotAuthorizedProperties?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
