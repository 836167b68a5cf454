/*
 * Holds one promo offer as a Parcelable value, together with nested banner and action types that
 * each write and read their own fields. PromoCode.writeToParcel writes its plain fields in a fixed
 * order, then the banner inline, then each optional action behind an int flag of 1 or 0.
 * CREATOR.createFromParcel reads them back in that same order, so the two methods must always
 * change together. Identity is the id alone, since equals and hashCode ignore every other field.
 */
package ru.yandex.yandexbus.inhouse.promocode.repo

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import ru.yandex.yandexbus.inhouse.backend.converter.json.DataUri
import ru.yandex.yandexbus.inhouse.promocode.backend.PromoPartner

/**
 * Built from backend data by toPromoCode, where each nullable action is left null unless the
 * backend supplied both its button title and its target.
 */
class PromoCode(
    val id: String,
    val title: String,
    val description: String,
    private val imageUri: Uri?,
    val subtitle: String?,
    val terms: String,
    val expirationInfo: String,
    val partner: PromoPartner,
    val priority: Int?,
    val uri: Uri?,
    val banner: Banner,
    val linkAction: LinkAction?,
    val callAction: CallAction?,
    val appAction: AppAction?,
    val shareAction: ShareAction?
) : Parcelable {

    /** The older promo screens' links: the promo's own (its promo_link), its partner's app link and the app store's of its app action. */
    val promoLink: String? get() = imageUri?.toString()
    /**
     * Null when the partner has no applink, otherwise its string form.
     */
    val appLink: String? get() = partner.applink?.toString()
    /**
     * Null both when there is no app action and when the app action has no store Uri.
     */
    val storeLink: String? get() = appAction?.appStore?.toString()

    /**
     * Always present on a PromoCode, which is why PromoCode parcels it without a presence flag.
     */
    data class Banner(
        val lowRes: DataUri?,
        val highRes: Uri?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeSerializable accepts null and readSerializable returns it as null, so a missing
            // low-res image round-trips; DataUri therefore goes through Java serialization.
            parcel.writeSerializable(lowRes)
            parcel.writeParcelable(highRes, flags)
        }

        companion object CREATOR : Parcelable.Creator<Banner> {
            override fun createFromParcel(parcel: Parcel): Banner {
                // Reads fields in the order writeToParcel wrote them: low-res first, then
                // high-res.
                return Banner(
                    parcel.readSerializable() as DataUri?,
                    parcel.readParcelable(Banner::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Banner?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Only created when both a title and a link exist, so neither field is nullable.
     */
    data class LinkAction(
        val title: String,
        val link: Uri
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeParcelable(link, flags)
        }

        companion object CREATOR : Parcelable.Creator<LinkAction> {
            override fun createFromParcel(parcel: Parcel): LinkAction {
                // The !! assertions would throw on null values, which writeToParcel cannot produce
                // because both fields are non-null.
                return LinkAction(
                    parcel.readString()!!,
                    parcel.readParcelable<Uri>(Uri::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<LinkAction?> {
                return arrayOfNulls(size)
            }
        }


    }

    data class CallAction(
        val title: String,
        val phone: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(phone)
        }

        companion object CREATOR : Parcelable.Creator<CallAction> {
            override fun createFromParcel(parcel: Parcel): CallAction {
                return CallAction(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CallAction?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Title is required; package and store link may each be null, but toPromoCode only builds this
     * when at least one of them is set.
     */
    data class AppAction(
        val title: String,
        val appPackage: String?,
        val appStore: Uri?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(appPackage)
            parcel.writeParcelable(appStore, flags)
        }

        companion object CREATOR : Parcelable.Creator<AppAction> {
            override fun createFromParcel(parcel: Parcel): AppAction {
                // Package and store link are read without !!, so nulls written for them come back
                // as null.
                return AppAction(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readParcelable(AppAction::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<AppAction?> {
                return arrayOfNulls(size)
            }
        }


    }

    data class ShareAction(
        val title: String,
        val content: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(content)
        }

        companion object CREATOR : Parcelable.Creator<ShareAction> {
            override fun createFromParcel(parcel: Parcel): ShareAction {
                return ShareAction(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ShareAction?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Compares only the exact runtime class and id, so two promos with the same id but different
     * text are equal and collapse into one entry in a set or map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PromoCode

        return id == other.id
    }

    /**
     * Hashes id alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Shows only id, title and priority as stored, e.g. PromoCode(id='a', title='T', priority=-5).
     */
    override fun toString(): String {
        return "PromoCode(id='$id', title='$title', priority=$priority)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeParcelable(imageUri, flags)
        parcel.writeString(subtitle)
        parcel.writeString(terms)
        parcel.writeString(expirationInfo)
        // Nested objects are written inline without a class name, so the reader must call the
        // matching CREATOR directly rather than readParcelable; the partner, whose CREATOR
        // Parcelize makes, goes with its class name.
        parcel.writeParcelable(partner, flags)
        // An Int can't be written as null, so a flag comes first: priority 7 writes 1 then 7,
        // while null writes just 0.
        if (priority != null) {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(uri, flags)
        // Written inline with no flag or class name; createFromParcel reads it with
        // Banner.createFromParcel at the same position.
        banner.writeToParcel(parcel, 0)
        // Each optional action gets a 1 or 0 flag followed, when 1, by its fields, in the order
        // link, call, app, share.
        if (linkAction != null) {
            parcel.writeInt(1)
            linkAction.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (callAction != null) {
            parcel.writeInt(1)
            callAction.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (appAction != null) {
            parcel.writeInt(1)
            appAction.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (shareAction != null) {
            parcel.writeInt(1)
            shareAction.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Named CREATOR so that Android finds it as PromoCode's static CREATOR field when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PromoCode> {
        override fun createFromParcel(parcel: Parcel): PromoCode {
            // Kotlin evaluates these arguments left to right, so each read lines up with the write
            // at the same position; reordering either side shifts and corrupts every later field.
            return PromoCode(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(PromoCode::class.java.classLoader),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<PromoPartner>(PromoPartner::class.java.classLoader)!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readParcelable(PromoCode::class.java.classLoader),
                Banner.createFromParcel(parcel),
                if (parcel.readInt() != 0) LinkAction.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CallAction.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) AppAction.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ShareAction.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PromoCode?> {
            return arrayOfNulls(size)
        }
    }

}
