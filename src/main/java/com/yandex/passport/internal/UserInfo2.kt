/*
 * Holds an account profile read from a JSON response, together with the raw body text, a retrieval
 * time and an entity-tag value. parseWithETag splits a stored "timestamp:value" tag, made by
 * buildETag, into retrievalTime and eTag, and then fromJson reads each field from the parsed
 * object. The companion methods forward to LoginNormalizer for static access. toJson returns the
 * kept body when there is one; otherwise it rebuilds JSON with the same keys fromJson reads,
 * writing optional ones only when they are set. equals and hashCode cover all 21 properties,
 * including body, eTag and retrievalTime.
 */
package com.yandex.passport.internal

import android.text.TextUtils
import com.yandex.passport.internal.util.StringUtils2
import org.json.JSONException
import org.json.JSONObject

/**
 * A model representing user's data.
 */
internal class UserInfo2(
    val body: String?,
    val eTag: String?,
    val retrievalTime: Int,
    val uidValue: Long,
    val displayName: String,
    val normalizedDisplayLogin: String?,
    val primaryAliasType: Int,
    val nativeDefaultEmail: String?,
    val avatarUrl: String,
    val isAvatarEmpty: Boolean,
    val socialProviderCode: String?,
    val hasPassword: Boolean,
    val yandexoidLogin: String?,
    val isBetaTester: Boolean,
    val hasPlus: Boolean,
    val hasMusicSubscription: Boolean,
    val firstName: String?,
    val lastName: String?,
    val birthday: String?,
    val xTokenIssuedAt: Int,
    val displayLogin: String?
) {

    /**
     * Both null and "" count as having no login.
     */
    fun hasYandexoidLogin(): Boolean {
        return !yandexoidLogin.isNullOrEmpty()
    }

    fun toJson(): String {
        // The stored body is returned verbatim, so keys that fromJson never reads survive a round
        // trip; the fields are used only when body is null.
        if (body != null) return body

        try {
            val json = JSONObject().apply {
                put("uid", uidValue)
                put("display_name", displayName)
                // TextUtils.isEmpty treats null and "" alike, so an empty login is omitted rather
                // than written as "".
                if (!TextUtils.isEmpty(normalizedDisplayLogin)) {
                    put("normalized_display_login", normalizedDisplayLogin)
                }
                if (!TextUtils.isEmpty(displayLogin)) {
                    put("display_login", displayLogin)
                }
                put("primary_alias_type", primaryAliasType)
                if (!TextUtils.isEmpty(nativeDefaultEmail)) {
                    put("native_default_email", nativeDefaultEmail)
                }
                put("avatar_url", avatarUrl)
                // Booleans are written only when true; fromJson reads them with optBoolean, whose
                // default is false when the key is absent, so the round trip keeps the value.
                if (isAvatarEmpty) {
                    put("is_avatar_empty", true)
                }
                if (!TextUtils.isEmpty(socialProviderCode)) {
                    put("social_provider", socialProviderCode)
                }
                if (hasPassword) {
                    put("has_password", true)
                }
                if (!TextUtils.isEmpty(yandexoidLogin)) {
                    put("yandexoid_login", yandexoidLogin)
                }
                if (isBetaTester) {
                    put("is_beta_tester", true)
                }
                if (hasPlus) {
                    put("has_plus", true)
                }
                if (hasMusicSubscription) {
                    put("has_music_subscription", true)
                }
                // firstName, lastName and birthday come back from fromJson as "" when absent, and
                // skipping empty text here keeps them absent on rebuild.
                if (!TextUtils.isEmpty(firstName)) {
                    put("firstname", firstName)
                }
                if (!TextUtils.isEmpty(lastName)) {
                    put("lastname", lastName)
                }
                if (!TextUtils.isEmpty(birthday)) {
                    put("birthday", birthday)
                }
                // Always written, even when 0, matching optInt's default of 0 on read.
                put("x_token_issued_at", xTokenIssuedAt)
            }
            return json.toString()
        } catch (e: JSONException) {
            // Converts the checked JSON failure into an unchecked one, so callers of toJson need
            // no handler.
            throw RuntimeException("Json serialization has failed")
        }
    }

    /**
     * Because retrievalTime and eTag take part, two snapshots of the same profile fetched at
     * different times are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo2) return false

        if (body != other.body) return false
        if (eTag != other.eTag) return false
        if (retrievalTime != other.retrievalTime) return false
        if (uidValue != other.uidValue) return false
        if (displayName != other.displayName) return false
        if (normalizedDisplayLogin != other.normalizedDisplayLogin) return false
        if (primaryAliasType != other.primaryAliasType) return false
        if (nativeDefaultEmail != other.nativeDefaultEmail) return false
        if (avatarUrl != other.avatarUrl) return false
        if (isAvatarEmpty != other.isAvatarEmpty) return false
        if (socialProviderCode != other.socialProviderCode) return false
        if (hasPassword != other.hasPassword) return false
        if (yandexoidLogin != other.yandexoidLogin) return false
        if (isBetaTester != other.isBetaTester) return false
        if (hasPlus != other.hasPlus) return false
        if (hasMusicSubscription != other.hasMusicSubscription) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (birthday != other.birthday) return false
        if (xTokenIssuedAt != other.xTokenIssuedAt) return false
        if (displayLogin != other.displayLogin) return false

        return true
    }

    /**
     * Folds the same 21 fields as equals with the multiplier 31, so equal objects get equal
     * hashes; booleans count as 1 or 0 and null strings as 0.
     */
    override fun hashCode(): Int {
        var result = body?.hashCode() ?: 0
        result = 31 * result + (eTag?.hashCode() ?: 0)
        result = 31 * result + retrievalTime
        result = 31 * result + uidValue.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + (normalizedDisplayLogin?.hashCode() ?: 0)
        result = 31 * result + primaryAliasType
        result = 31 * result + (nativeDefaultEmail?.hashCode() ?: 0)
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + (if (isAvatarEmpty) 1 else 0)
        result = 31 * result + (socialProviderCode?.hashCode() ?: 0)
        result = 31 * result + (if (hasPassword) 1 else 0)
        result = 31 * result + (yandexoidLogin?.hashCode() ?: 0)
        result = 31 * result + (if (isBetaTester) 1 else 0)
        result = 31 * result + (if (hasPlus) 1 else 0)
        result = 31 * result + (if (hasMusicSubscription) 1 else 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + xTokenIssuedAt
        result = 31 * result + (displayLogin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserInfo(" +
            "body=$body, " +
            "eTag=$eTag, " +
            "retrievalTime=$retrievalTime, " +
            "uidValue=$uidValue, " +
            "displayName=$displayName, " +
            "normalizedDisplayLogin=$normalizedDisplayLogin, " +
            "primaryAliasType=$primaryAliasType, " +
            "nativeDefaultEmail=$nativeDefaultEmail, " +
            "avatarUrl=$avatarUrl, " +
            "isAvatarEmpty=$isAvatarEmpty, " +
            "socialProviderCode=$socialProviderCode, " +
            "hasPassword=$hasPassword, " +
            "yandexoidLogin=$yandexoidLogin, " +
            "isBetaTester=$isBetaTester, " +
            "hasPlus=$hasPlus, " +
            "hasMusicSubscription=$hasMusicSubscription, " +
            "firstName=$firstName, " +
            "lastName=$lastName, " +
            "birthday=$birthday, " +
            "xTokenIssuedAt=$xTokenIssuedAt, " +
            "displayLogin=$displayLogin" +
            ")"
    }

    object LoginNormalizer {
        /**
         * getLong, getString and getInt throw JSONException when uid, display_name,
         * primary_alias_type or avatar_url is missing. Fields read with a null fallback become
         * null when absent.
         */
        fun fromJson(rootObject: JSONObject, body: String, retrievalTime: Int, eTag: String?): UserInfo2 {
            val uid = rootObject.getLong("uid")
            val displayName = rootObject.getString("display_name")
            val normalizedDisplayLogin = rootObject.optString("normalized_display_login", null)
            val primaryAliasType = rootObject.getInt("primary_alias_type")
            val nativeDefaultEmail = rootObject.optString("native_default_email", null)
            val avatarUrl = rootObject.getString("avatar_url")
            val isAvatarEmpty = rootObject.optBoolean("is_avatar_empty")
            val socialProviderCode = rootObject.optString("social_provider", null)
            val hasPassword = rootObject.optBoolean("has_password")
            val yandexoidLogin = rootObject.optString("yandexoid_login", null)
            val isBetaTester = rootObject.optBoolean("is_beta_tester")
            val hasPlus = rootObject.optBoolean("has_plus")
            val hasMusicSubscription = rootObject.optBoolean("has_music_subscription")
            // Without a fallback, optString gives "" for a missing key, so these three are never
            // null when built here.
            val firstName = rootObject.optString("firstname")
            val lastName = rootObject.optString("lastname")
            val birthday = rootObject.optString("birthday")
            val xTokenIssuedAt = rootObject.optInt("x_token_issued_at")
            val displayLogin = rootObject.optString("display_login", null)

            return UserInfo2(
                body,
                eTag,
                retrievalTime,
                uid,
                displayName,
                normalizedDisplayLogin,
                primaryAliasType,
                nativeDefaultEmail,
                avatarUrl,
                isAvatarEmpty,
                socialProviderCode,
                hasPassword,
                yandexoidLogin,
                isBetaTester,
                hasPlus,
                hasMusicSubscription,
                firstName,
                lastName,
                birthday,
                xTokenIssuedAt,
                displayLogin
            )
        }

        /**
         * For timestamp 1500 and value "abc" the result is "1500:abc", which parseWithETag splits
         * back into 1500 and "abc".
         */
        fun buildETag(timestamp: Int, value: String?): String {
            return "$timestamp:${StringUtils2.nullToEmpty(value)}"
        }

        /**
         * The tag is split at its first colon, so the value part may itself contain colons.
         * "1500:abc" gives retrievalTime 1500 and eTag "abc". "1500:" gives eTag null, since index
         * 5 is not below length 5. ":abc" or a tag without a colon leaves both at 0 and null.
         * "x:abc" and "-3:abc" keep retrievalTime 0 but still take "abc".
         */
        fun parseWithETag(body: String, eTag: String?): UserInfo2 {
            var retrievalTime = 0
            var finalETag: String? = null
            if (eTag != null) {
                val separatorPosition = eTag.indexOf(':')
                if (separatorPosition > 0) {
                    val timestampPart = eTag.substring(0, separatorPosition)
                    val valuePart = (separatorPosition + 1).takeIf { it < eTag.length }?.run { eTag.substring(this) }
                    val timestamp = timestampPart.toIntOrNull() ?: 0
                    if (timestamp >= 0) {
                        retrievalTime = timestamp
                    }
                    finalETag = valuePart
                }
            }

            // Malformed body text throws JSONException from here to the caller.
            val json = JSONObject(body)
            return fromJson(json, body, retrievalTime, finalETag)
        }
    }

    companion object {
        /**
         * toJson later returns body verbatim, so body should be the text that json was parsed
         * from, or the two will disagree.
         */
        @JvmStatic
        fun fromJsonParts(
            json: JSONObject,
            body: String,
            retrievalTime: Int,
            eTag: String?
        ): UserInfo2 {
            return LoginNormalizer.fromJson(json, body, retrievalTime, eTag)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun fromBodyAndTime(body: String, retrievalTime: Int): UserInfo2 {
            val json = JSONObject(body)
            return LoginNormalizer.fromJson(json, body, retrievalTime, null)
        }

        @JvmStatic
        fun fromBodyAndETag(body: String, eTag: String?) = LoginNormalizer.parseWithETag(body, eTag)

        @JvmStatic
        fun buildETag(timestamp: Int, value: String?) = LoginNormalizer.buildETag(timestamp, value)
    }

}
