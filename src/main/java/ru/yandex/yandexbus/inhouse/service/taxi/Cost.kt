/*
 * Cost is a parcelable price holding its numeric value, currency code and display text, built
 * either from a MapKit Money or from a ride price estimate.
 */
package ru.yandex.yandexbus.inhouse.service.taxi

import android.os.Parcel
import android.os.Parcelable
import com.uber.sdk.rides.client.model.PriceEstimate
import com.yandex.mapkit.Money
import ru.yandex.yandexbus.inhouse.utils.MathU

data class Cost(
        val value: Double,
        val currencyCode: String?,
        val localizedText: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(value)
        out.writeString(currencyCode)
        out.writeString(localizedText)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cost> = object : Parcelable.Creator<Cost> {
            override fun createFromParcel(source: Parcel): Cost = Cost(source)
            override fun newArray(size: Int): Array<Cost?> = arrayOfNulls(size)
        }

        fun fromMoney(money: Money) = Cost(money.value, money.currency, money.text)

        fun fromPriceEstimate(estimate: PriceEstimate): Cost {
            val h = estimate.highEstimate
            val l = estimate.lowEstimate
            // Both bounds are converted with toInt and passed to MathU.average. With one bound,
            // that bound is used alone: high null and low 7 give 7.0. With neither bound, the
            // value is 0.0.
            val value = if (h != null && l != null) {
                MathU.average(h.toInt(), l.toInt())
            } else {
                (h ?: l)?.toDouble() ?: 0.0
            }
            return Cost(value, estimate.currencyCode, estimate.estimate)
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them; a null localizedText fails the
     * assertion.
     */
    private constructor(source: Parcel) : this(value = source.readDouble(),
            currencyCode = source.readString(),
            localizedText = source.readString()!!
    )
}
