/*
 * Describes one way to sign in through an external social or mail provider: which
 * PassportSocialConfiguration it is, what kind of flow it uses, an optional scope, whether a
 * browser is required, and extra query parameters. Factory builds a fixed preset for each provider
 * through Builder. create picks a preset from a PassportSocialConfiguration, and fromAccount picks
 * one from an account's type id and social code. The companion maps translate between
 * configurations and short provider codes, but the reverse map holds only the SOCIAL_ entries.
 * Instances are Parcelable and are written and read field by field in one fixed order.
 */
package com.yandex.passport.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.collection.ArrayMap
import com.yandex.passport.api.PassportSocialConfiguration
import com.yandex.passport.api.PassportSocialConfiguration.*
import java.util.LinkedHashMap

/**
 * Equality and hashCode come from the data class over all five fields, so two presets built by the
 * same Factory method compare equal, with their query parameter maps compared by content.
 */
data class SocialConfiguration(
    @JvmField val id: PassportSocialConfiguration,
    @JvmField val type: Type,
    @JvmField val scope: String?,
    @JvmField val isBrowserRequired: Boolean,
    @JvmField val extraQueryParams: Map<String, String>
) : Parcelable {

    /**
     * Looks up id in socialToCode, and every value that Factory.create handles has an entry there.
     * SOCIAL_GOOGLE and MAILISH_GOOGLE both give "gg", and both MAILRU variants give "mr", so the
     * code alone does not tell the two flows apart.
     */
    val code: String get() = socialToCode[id]!!

    /**
     * Factory gives SOCIAL to every SOCIAL_ preset. It gives MAIL_OAUTH to the MAILISH_GOOGLE,
     * _OUTLOOK, _MAILRU and _YAHOO presets, which set a scope. It gives MAIL_PASSWORD to the
     * RAMBLER and OTHER presets, which set no scope and no parameters.
     */
    enum class Type {
        SOCIAL, MAIL_OAUTH, MAIL_PASSWORD
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the id name, the type name, the scope (possibly null), the browser flag as 1 or 0,
     * the entry count, then each key and value. ParcelCreator.createFromParcel reads in exactly
     * this order, so any change must be made in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id.name)
        parcel.writeString(type.name)
        parcel.writeString(scope)
        parcel.writeInt(if (isBrowserRequired) 1 else 0)
        // The count tells the reader how many key/value pairs follow; an empty map writes 0 and
        // nothing after it.
        parcel.writeInt(extraQueryParams.size)

        for ((key, value) in extraQueryParams) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun toString(): String {
        return "SocialConfiguration(id=$id, type=$type, " +
            "scope=$scope, isBrowserRequired=$isBrowserRequired, " +
            "extraQueryParams=$extraQueryParams)"
    }

    class ParcelCreator : Parcelable.Creator<SocialConfiguration> {
        /**
         * Restores the enums by name with valueOf, which throws IllegalArgumentException for a
         * name it does not know. The pairs go into a LinkedHashMap sized to the count, which keeps
         * the written order.
         */
        override fun createFromParcel(parcel: Parcel): SocialConfiguration {
            with(FACTORY) {
                return SocialConfiguration(
                    id = PassportSocialConfiguration.valueOf(parcel.readString()!!),
                    type = Type.valueOf(parcel.readString()!!),
                    scope = parcel.readString(),
                    isBrowserRequired = parcel.readInt() != 0,
                    extraQueryParams = parcel.readInt().let { size ->
                        LinkedHashMap<String, String>(size).also { map ->
                            repeat(size) {
                                map[parcel.readString()!!] = parcel.readString()!!
                            }
                        }
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<SocialConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * setType must be called before build, because build dereferences type with !! and throws
     * otherwise. scope stays null and the browser flag stays false unless they are set.
     */
    internal class Builder(private val id: PassportSocialConfiguration) {
        var browserRequired: Boolean = false

        private var type: Type? = null
        private var scope: String? = null
        /**
         * build passes this same map instance to the configuration it creates.
         */
        private val extraQueryParams: MutableMap<String, String> = ArrayMap()

        fun setType(type: Type): Builder {
            this.type = type
            return this
        }

        fun setScope(scope: String): Builder {
            this.scope = scope
            return this
        }

        /**
         * A null value removes the key instead of storing it. For example, outlook(null) ends up
         * with only the "application" parameter and no "login_hint".
         */
        fun setExtraQueryParam(key: String, value: String?): Builder {
            if (value == null) {
                extraQueryParams.remove(key)
            } else {
                extraQueryParams[key] = value
            }
            return this
        }

        fun build(): SocialConfiguration {
            return SocialConfiguration(
                id = id,
                type = type!!,
                scope = scope,
                isBrowserRequired = browserRequired,
                extraQueryParams = extraQueryParams
            )
        }
    }

    /**
     * Each method sets the type and only the options that differ from Builder's defaults. google,
     * mailishGoogle and sberbank are the only presets with browserRequired set to true.
     */
    internal object Factory {
        fun vkontakte(): SocialConfiguration {
            return Builder(PassportSocialConfiguration.SOCIAL_VKONTAKTE)
                .setType(Type.SOCIAL)
                .build()
        }

        fun facebook(): SocialConfiguration {
            return Builder(PassportSocialConfiguration.SOCIAL_FACEBOOK)
                .setType(Type.SOCIAL)
                .build()
        }

        fun twitter(): SocialConfiguration {
            return Builder(PassportSocialConfiguration.SOCIAL_TWITTER)
                .setType(Type.SOCIAL)
                .build()
        }

        fun odnoklassniki(): SocialConfiguration {
            return Builder(PassportSocialConfiguration.SOCIAL_ODNOKLASSNIKI)
                .setType(Type.SOCIAL)
                .build()
        }

        fun google(): SocialConfiguration {
            return Builder(PassportSocialConfiguration.SOCIAL_GOOGLE)
                .setType(Type.SOCIAL)
                .apply { browserRequired = true }
                .build()
        }

        fun mailru(): SocialConfiguration {
            return Builder(PassportSocialConfiguration.SOCIAL_MAILRU)
                .setType(Type.SOCIAL)
                .build()
        }

        fun mailishGoogle(): SocialConfiguration {
            return Builder(PassportSocialConfiguration.MAILISH_GOOGLE)
                .setType(Type.MAIL_OAUTH)
                .apply { browserRequired = true }
                .setScope("https://mail.google.com/")
                .setExtraQueryParam("force_prompt", "1")
                .build()
        }

        /**
         * login becomes the login_hint parameter when it is non-null; mailishMailru and yahoo
         * handle their login the same way.
         */
        fun outlook(login: String?): SocialConfiguration {
            return Builder(PassportSocialConfiguration.MAILISH_OUTLOOK)
                .setType(Type.MAIL_OAUTH)
                .setScope("wl.imap wl.offline_access")
                .setExtraQueryParam("application", "microsoft")
                .setExtraQueryParam("login_hint", login)
                .build()
        }

        fun mailishMailru(login: String?): SocialConfiguration {
            return Builder(PassportSocialConfiguration.MAILISH_MAILRU)
                .setType(Type.MAIL_OAUTH)
                .setScope("userinfo mail.imap")
                .setExtraQueryParam("application", "mailru-o2-mail")
                .setExtraQueryParam("login_hint", login)
                .build()
        }

        fun yahoo(login: String?): SocialConfiguration {
            return Builder(PassportSocialConfiguration.MAILISH_YAHOO)
                .setType(Type.MAIL_OAUTH)
                .setScope("")
                .setExtraQueryParam("application", "yahoo-mail-ru")
                .setExtraQueryParam("login_hint", login)
                .build()
        }

        fun rambler(): SocialConfiguration {
            return Builder(PassportSocialConfiguration.MAILISH_RAMBLER)
                .setType(Type.MAIL_PASSWORD)
                .build()
        }

        fun other(): SocialConfiguration {
            return Builder(PassportSocialConfiguration.MAILISH_OTHER)
                .setType(Type.MAIL_PASSWORD)
                .build()
        }

        fun sberbank(): SocialConfiguration {
            return Builder(PassportSocialConfiguration.SOCIAL_SBERBANK)
                .apply { browserRequired = true }
                .setType(Type.SOCIAL)
                .build()
        }

        /**
         * The when expression has no else branch, so it covers every PassportSocialConfiguration
         * value. login is passed on only to the outlook, mailishMailru and yahoo presets; the
         * others ignore it.
         */
        fun create(passportSocialConfiguration: PassportSocialConfiguration, login: String?): SocialConfiguration = when (passportSocialConfiguration) {
            SOCIAL_VKONTAKTE -> vkontakte()
            SOCIAL_FACEBOOK -> facebook()
            SOCIAL_TWITTER -> twitter()
            SOCIAL_ODNOKLASSNIKI -> odnoklassniki()
            SOCIAL_MAILRU -> mailru()
            SOCIAL_GOOGLE -> google()
            SOCIAL_SBERBANK -> sberbank()
            MAILISH_GOOGLE -> mailishGoogle()
            MAILISH_OUTLOOK -> outlook(login)
            MAILISH_MAILRU -> mailishMailru(login)
            MAILISH_YAHOO -> yahoo(login)
            MAILISH_RAMBLER -> rambler()
            MAILISH_OTHER -> other()
        }
    }

    companion object {
        @JvmField
        internal val FACTORY = Factory

        /**
         * Maps each of the thirteen configurations to its code for the code property. The codes
         * repeat for the Google and MAILRU pairs, so this map cannot simply be inverted.
         */
        private val socialToCode = ArrayMap<PassportSocialConfiguration, String>().apply {
            put(PassportSocialConfiguration.SOCIAL_VKONTAKTE, "vk")
            put(PassportSocialConfiguration.SOCIAL_FACEBOOK, "fb")
            put(PassportSocialConfiguration.SOCIAL_TWITTER, "tw")
            put(PassportSocialConfiguration.SOCIAL_ODNOKLASSNIKI, "ok")
            put(PassportSocialConfiguration.SOCIAL_GOOGLE, "gg")
            put(PassportSocialConfiguration.SOCIAL_MAILRU, "mr")
            put(PassportSocialConfiguration.SOCIAL_SBERBANK, "sberbank")
            put(PassportSocialConfiguration.MAILISH_GOOGLE, "gg")
            put(PassportSocialConfiguration.MAILISH_OUTLOOK, "ms")
            put(PassportSocialConfiguration.MAILISH_MAILRU, "mr")
            put(PassportSocialConfiguration.MAILISH_YAHOO, "yh")
            put(PassportSocialConfiguration.MAILISH_RAMBLER, "ra")
            put(PassportSocialConfiguration.MAILISH_OTHER, "other")
        }

        /**
         * Holds only the seven SOCIAL_ entries, for fromCode. "gg" and "mr" resolve to
         * SOCIAL_GOOGLE and SOCIAL_MAILRU, never to the MAILISH_ variants.
         */
        private val codeToSocial = ArrayMap<String, PassportSocialConfiguration>().apply {
            put("vk", PassportSocialConfiguration.SOCIAL_VKONTAKTE)
            put("fb", PassportSocialConfiguration.SOCIAL_FACEBOOK)
            put("tw", PassportSocialConfiguration.SOCIAL_TWITTER)
            put("ok", PassportSocialConfiguration.SOCIAL_ODNOKLASSNIKI)
            put("gg", PassportSocialConfiguration.SOCIAL_GOOGLE)
            put("mr", PassportSocialConfiguration.SOCIAL_MAILRU)
            put("sberbank", PassportSocialConfiguration.SOCIAL_SBERBANK)
        }

        @JvmField
        val CREATOR = ParcelCreator()

        @JvmStatic
        fun fromConfiguration(configuration: PassportSocialConfiguration): SocialConfiguration {
            // Passes no login, so the OUTLOOK, MAILRU mail and YAHOO presets come out without a
            // login_hint parameter.
            return FACTORY.create(configuration, null)
        }

        @JvmStatic
        fun fromAccount(masterAccount: MasterAccount?): SocialConfiguration? {
            if (masterAccount == null || masterAccount.socialCode == null) {
                return null
            }
            return when (masterAccount.accountTypeId) {
                // social account
                6 -> when (masterAccount.socialCode) {
                    "vk" -> FACTORY.vkontakte()
                    "fb" -> FACTORY.facebook()
                    "tw" -> FACTORY.twitter()
                    "ok" -> FACTORY.odnoklassniki()
                    "mr" -> FACTORY.mailru()
                    "gg" -> FACTORY.google()
                    "sberbank" -> FACTORY.sberbank()
                    else -> null
                }
                // mailish account
                12 -> when (masterAccount.socialCode) {
                    "gg" -> FACTORY.mailishGoogle()
                    "ms" -> FACTORY.outlook(masterAccount.login)
                    "mr" -> FACTORY.mailishMailru(masterAccount.login)
                    "yh" -> FACTORY.yahoo(masterAccount.login)
                    "ra" -> FACTORY.rambler()
                    "other" -> FACTORY.other()
                    else -> null
                }
                else -> null
            }
        }

        /**
         * Throws NullPointerException for any code missing from codeToSocial, including the mail
         * codes "ms", "yh", "ra" and "other".
         */
        @JvmStatic
        fun fromCode(code: String): PassportSocialConfiguration = codeToSocial[code]!!
    }
}
