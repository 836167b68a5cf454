/*
 * Holds the state of a social registration as one immutable object. Each with* method returns a
 * new copy with the given fields replaced and the rest unchanged. The track is moved between
 * screens as a Parcelable, so writeToParcel and createFromParcel must keep the same field order.
 * Several getters assert non-null and throw until the matching with* call has filled the field.
 */
package com.yandex.passport.internal.ui.domik.social

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.AuthContext
import com.yandex.passport.internal.DomikSession
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.NullableString
import com.yandex.passport.internal.Uid2
import com.yandex.passport.internal.properties.MasterAccountParceler
import com.yandex.passport.internal.ui.domik.DomikResult2
import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.internal.ui.domik.listeners.BaseLoginPasswordFragment

class SocialRegTrack(@JvmField val properties: DomikSession, @JvmField val masterAccount: MasterAccount, @JvmField val loginValue: String?,
                     @JvmField val firstNameValue: String?, @JvmField val lastNameValue: String?,
                     @JvmField val phoneNumberValue: String?, @JvmField val gender: String?,
                     @JvmField val birthday: String?, @JvmField val loginSuggestions: List<String?>?,
                     @JvmField val country: String?, @JvmField val socialCompletion: String?,
                     @JvmField val uid: String?, @JvmField val password: String?) : DomikTrack(properties, loginValue, firstNameValue, lastNameValue, phoneNumberValue), Parcelable, BaseLoginPasswordFragment.LoginSuggestionsProvider {
    /**
     * Returns the same session that was also passed to the DomikTrack constructor.
     */
    override fun getLoginProperties(): AuthContext {
        return properties
    }

    override fun getLogin(): String? {
        return loginValue
    }

    override fun getFirstName(): String? {
        return firstNameValue
    }

    override fun getLastName(): String? {
        return lastNameValue
    }

    override fun getPhoneNumber(): String? {
        return phoneNumberValue
    }

    val masterToken: NullableString
        get() = masterAccount.masterToken

    /**
     * The uid comes from masterAccount, not from the uid string field, which only goes through the
     * parcel.
     */
    override fun getUid(): Uid2 {
        return masterAccount.uid
    }

    /**
     * Throws NullPointerException unless withBirthday has set a gender.
     */
    val genderValue: String
        get() = gender!!

    /**
     * Throws NullPointerException unless withBirthday has set a birthday.
     */
    fun getBirthday(): String {
        return birthday!!
    }

    override fun getLoginSuggestions(): List<String?>? {
        return loginSuggestions
    }

    /**
     * Throws NullPointerException unless withCountry has run.
     */
    fun getCountry(): String {
        return country!!
    }

    val socialCompletionValue: String
        get() = socialCompletion!!

    /**
     * The first name wins over the suggestions. For example, first name "Ann" gives "Ann", and a
     * null first name with suggestions ["ann1", "ann2"] gives "ann1". A non-null list is expected
     * to hold at least one entry.
     */
    override fun getPossibleLogin(): String? {
        if (firstNameValue != null) {
            return firstNameValue
        }
        return if (loginSuggestions != null) {
            loginSuggestions.get(0)
        } else null
    }

    /**
     * Gender and birthday are always replaced together, so passing null for one clears it.
     */
    fun withBirthday(gender: String?, birthday: String?): SocialRegTrack {
        return SocialRegTrack(properties, masterAccount, loginValue, firstNameValue, lastNameValue, phoneNumberValue, gender, birthday, loginSuggestions, country, socialCompletion, uid, password)
    }

    fun withName(firstName: String?, lastName: String?): SocialRegTrack {
        return SocialRegTrack(properties, masterAccount, loginValue, firstName, lastName, phoneNumberValue, gender, birthday, loginSuggestions, country, socialCompletion, uid, password)
    }

    fun withLoginSuggestions(loginSuggestions: List<String>): SocialRegTrack {
        return SocialRegTrack(properties, masterAccount, loginValue, firstNameValue, lastNameValue, phoneNumberValue, gender, birthday, loginSuggestions, country, socialCompletion, uid, password)
    }

    fun withLogin(login: String?): SocialRegTrack {
        return SocialRegTrack(properties, masterAccount, login, firstNameValue, lastNameValue, phoneNumberValue, gender, birthday, loginSuggestions, country, socialCompletion, uid, password)
    }

    fun withPassword(password: String?): SocialRegTrack {
        return SocialRegTrack(properties, masterAccount, loginValue, firstNameValue, lastNameValue, phoneNumberValue, gender, birthday, loginSuggestions, country, socialCompletion, uid, password)
    }

    fun withPhoneNumber(phoneNumber: String?): SocialRegTrack {
        return SocialRegTrack(properties, masterAccount, loginValue, firstNameValue, lastNameValue, phoneNumber, gender, birthday, loginSuggestions, country, socialCompletion, uid, password)
    }

    fun withCountry(country: String): SocialRegTrack {
        return SocialRegTrack(properties, masterAccount, loginValue, firstNameValue, lastNameValue, phoneNumberValue, gender, birthday, loginSuggestions, country, socialCompletion, uid, password)
    }

    /**
     * Keeps only the master account and drops every field entered during registration.
     */
    fun toSocialTrack(): DomikResult2 {
        return DomikResult2(null, masterAccount, null)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel field by field, or every
     * later field is read into the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The session is written with flags 0 instead of the flags passed in.
        properties.writeToParcel(parcel, 0)
        MasterAccountParceler.run { masterAccount.write(parcel, flags) }
        parcel.writeString(loginValue)
        parcel.writeString(firstNameValue)
        parcel.writeString(lastNameValue)
        parcel.writeString(phoneNumberValue)
        parcel.writeString(gender)
        parcel.writeString(birthday)
        // A null list survives the round trip, because createStringArrayList returns null for a
        // list written as null.
        parcel.writeStringList(loginSuggestions)
        parcel.writeString(country)
        parcel.writeString(socialCompletion)
        parcel.writeString(uid)
        parcel.writeString(password)
    }

    class SocialAuthTrackCreator : Parcelable.Creator<SocialRegTrack> {
        override fun createFromParcel(`in`: Parcel): SocialRegTrack {
            // The arguments follow the constructor order, which matches the write order in
            // writeToParcel.
            return SocialRegTrack(DomikSession.CREATOR.createFromParcel(`in`), MasterAccountParceler.create(`in`), `in`.readString(), `in`.readString(), `in`.readString(),
                    `in`.readString(), `in`.readString(), `in`.readString(), `in`.createStringArrayList(),
                    `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<SocialRegTrack?> {
            return arrayOfNulls<SocialRegTrack>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialRegTrack> = SocialAuthTrackCreator()

        /**
         * Builds a track with only session and account, so the asserting getters throw until the
         * later steps fill their fields.
         */
        @JvmStatic
        fun create(loginProperties: DomikSession, masterAccount: MasterAccount): SocialRegTrack {
            return SocialRegTrack(loginProperties, masterAccount, null, null, null, null,
                    null, null, null, null, null, null, null)
        }
    }

}
