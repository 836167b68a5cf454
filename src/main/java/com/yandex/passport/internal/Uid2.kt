/*
 * Holds a positive account number paired with an Environment, and carries it as a Parcelable,
 * inside a Bundle under "passport-uid", or as an "environment:value" string. Every instance passes
 * the init check, so a zero or negative value throws IllegalArgumentException on every creation
 * path, whether from UidCreator, UidFactory or the companion. fromString is the exception: it
 * filters such values and returns null instead. The companion forwards to UidFactory so Java
 * callers get static methods and the CREATOR field that Parcelable requires.
 */
package com.yandex.passport.internal

import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFormatException
import android.os.Parcelable
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.util.AppUtils

class Uid2(
    @JvmField val environment: Environment,
    value: Long
) : PassportUid, Parcelable {
    init {
        // require throws IllegalArgumentException, so Uid2(env, 0) fails.
        require(value > 0L) { "uid value must be a positive number" }
    }

    private val uidValue = value

    override fun getEnvironment(): PassportEnvironment = environment

    override fun getValue() = uidValue

    fun toBundle() = Bundle().apply {
        putParcelable("passport-uid", this@Uid2)
    }

    /**
     * fromString later splits this text at its first colon, so the environment part must not
     * contain one.
     */
    fun toSerializedString() = "${environment.integer}:$uidValue"

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uid2) return false
        if (environment != other.environment) return false
        if (uidValue != other.uidValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = environment.hashCode()
        result = 31 * result + uidValue.hashCode()
        return result
    }

    override fun toString() = "Uid(environment=$environment, value=$uidValue)"

    /**
     * The write order, environment then long, must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(environment, flags)
        dest.writeLong(uidValue)
    }

    class UidCreator : Parcelable.Creator<Uid2> {
        /**
         * The !! throws NullPointerException if the parcel holds a null environment, and a
         * non-positive long makes the constructor throw.
         */
        override fun createFromParcel(source: Parcel): Uid2 =
            Uid2(
                source.readParcelable<Environment>(Uid2::class.java.classLoader)!!,
                source.readLong()
            )

        override fun newArray(size: Int) = arrayOfNulls<Uid2>(size)
    }

    object UidFactory {
        fun fromPassportUid(passportUid: PassportUid) =
            Uid2(Environment.from(passportUid.environment), passportUid.value)

        fun create(environment: Environment, value: Long) = Uid2(environment, value)

        /**
         * Turns a missing or unreadable entry into ParcelFormatException instead of null.
         */
        fun fromBundle(bundle: Bundle) = fromBundleOrNull(bundle)
            ?: throw ParcelFormatException("Invalid parcelable ${Uid2::class.java.simpleName} in the bundle")

        fun fromString(serialized: String): Uid2? {
            return with(serialized) {
                val separatorPosition = indexOf(':')
                // Both sides of the colon must be non-empty, and indexOf gives -1 when there is no
                // colon. For "1:" the position is 1 and the range 1 until 1 is empty, so the
                // result is null; ":5" fails at position 0.
                if (separatorPosition !in 1 until length - 1) {
                    return null
                }

                val environmentString = substring(0, separatorPosition)
                val uidString = substring(separatorPosition + 1)

                val uidValue = try {
                    // A second colon lands here, so "1:2:3" fails on "2:3". A sign is accepted, so
                    // "-5" parses and is rejected below.
                    uidString.toLong()
                } catch (e: NumberFormatException) {
                    return null
                }

                if (uidValue <= 0) {
                    return null
                }

                val environment = Environment.from(environmentString)
                return create(environment, uidValue)
            }
        }

        fun fromBundleOrNull(bundle: Bundle) = bundle.run {
            // Sets the bundle's class loader before reading so the Uid2 and Environment classes
            // can be resolved; this changes the caller's bundle.
            classLoader = AppUtils.getClassLoader()
            getParcelable<Uid2>("passport-uid")
        }
    }

    companion object {
        @JvmField
        val CREATOR = UidCreator()

        @JvmStatic
        fun of(environment: Environment, value: Long) = UidFactory.create(environment, value)
        @JvmStatic
        fun fromPassportUid(uid: PassportUid) = UidFactory.fromPassportUid(uid)
        @JvmStatic
        fun fromBundle(bundle: Bundle) = UidFactory.fromBundle(bundle)
        @JvmStatic
        fun fromBundleOrNull(bundle: Bundle) = UidFactory.fromBundleOrNull(bundle)
        @JvmStatic
        fun fromString(serialized: String) = UidFactory.fromString(serialized)
        /**
         * The value alone picks the environment. 1100_0000_0000_0005 gives TEAM_TESTING, and
         * 1110_0000_0000_0000 lies between the two ranges, so it gives PRODUCTION. Non-positive
         * values still throw.
         */
        @JvmStatic
        fun ofValue(value: Long) = UidFactory.create(
            when (value) {
                in 1100_0000_0000_0000..1109_9999_9999_9999 -> Environment.TEAM_TESTING
                in 1120_0000_0000_0000..1129_9999_9999_9999 -> Environment.TEAM_PRODUCTION
                else -> Environment.PRODUCTION
            },
            value
        )
    }
}
