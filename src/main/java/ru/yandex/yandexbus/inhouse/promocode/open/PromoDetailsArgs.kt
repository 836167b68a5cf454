/*
 * Wraps a PromoCode as navigation Args and moves it through a Parcel by delegating both writing
 * and reading to PromoCode's own Parcelable code.
 */
package ru.yandex.yandexbus.inhouse.promocode.open

import android.os.Parcel
import android.os.Parcelable

import ru.yandex.yandexbus.inhouse.navigation.Args
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode

class PromoDetailsArgs(val promoCode: PromoCode) : Args {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the promo code, so the Parcel layout is exactly PromoCode's and
        // createFromParcel can read it back directly.
        promoCode.writeToParcel(dest, 0)
    }

    class Creator : Parcelable.Creator<PromoDetailsArgs> {

        override fun createFromParcel(`in`: Parcel) = PromoDetailsArgs(PromoCode.CREATOR.createFromParcel(`in`))

        override fun newArray(size: Int) = arrayOfNulls<PromoDetailsArgs>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PromoDetailsArgs> = PromoDetailsArgs.Creator()
    }
}
