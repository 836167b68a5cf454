/*
 * Describes one carsharing car with its operator, tariff and optional details, and lets all four
 * types travel through an Android Parcel. Each type writes its fields in a fixed order in
 * writeToParcel, and its CREATOR reads them back in that same order, so the two lists must change
 * together. Nullable numbers, the tariff and the details are preceded by an int flag: 1 means
 * present and 0 means absent. Nullable strings rely on Parcel's own null handling. CarData nests
 * Tariff, Operator and CarDetails by calling their writeToParcel and CREATOR directly.
 */
package ru.yandex.yandexbus.inhouse.carsharing.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.common.Deeplink
import ru.yandex.yandexbus.inhouse.model.parceladapter.MapKitParceler

/**
 * Although this is a data class, its identity is the id alone: equals and hashCode are overridden
 * below, while the generated toString and copy still use every field.
 */
data class CarData(
        val id: String,
        val modelId: String,
        val modelName: String,
        val plateNumber: String?,

        val seatsCount: Int?,

        val fuelLevel: Double,
        val fuelType: String?,

        val tariff: Tariff?,

        val location: Point,
        val operator: Operator,

        val deeplink: Deeplink,


        val distance: Double?,
        val details: CarDetails?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two cars with the same id are equal even when their location, fuel or tariff differ, so sets
     * and map keys built from CarData keep one entry per id. The javaClass check rejects null and
     * objects of any other class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CarData

        if (id != other.id) return false

        return true
    }

    /**
     * Only the id is hashed, which keeps this consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Fields are written in constructor order, and createFromParcel must read them in this same
     * order. For seatsCount = 4 the parcel gets int 1 and then int 4; for null it gets only int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(modelId)
            writeString(modelName)
            writeString(plateNumber)
            if (seatsCount != null) {
                writeInt(1)
                writeInt(seatsCount)
            } else {
                writeInt(0)
            }
            writeDouble(fuelLevel)
            writeString(fuelType)
            if (tariff != null) {
                writeInt(1)
                tariff.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
            // The location goes through MapKitParceler's Point writer and is the only nested value
            // written with the caller's flags; every other nested type gets 0.
            with(MapKitParceler.PointParceler) { location.write(parcel, flags) }
            operator.writeToParcel(parcel, 0)
            deeplink.writeToParcel(parcel, 0)
            if (distance != null) {
                writeInt(1)
                writeDouble(distance)
            } else {
                writeInt(0)
            }
            if (details != null) {
                writeInt(1)
                details.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarData> = object : Parcelable.Creator<CarData> {

            // Reads in the order writeToParcel wrote. The !! on id, modelId, modelName and
            // location throws if any of them was written as null. For each optional field the flag
            // int is read first and the value only if the flag is nonzero, so a null seatsCount
            // consumes one int and a present one consumes two.
            override fun createFromParcel(parcel: Parcel): CarData = with(parcel) {
                CarData(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString(),
                        if (readInt() != 0) readInt() else null,
                        readDouble(),
                        readString(),
                        if (readInt() != 0) Tariff.CREATOR.createFromParcel(parcel) else null,
                        MapKitParceler.PointParceler.create(parcel)!!,
                        Operator.CREATOR.createFromParcel(parcel),
                        Deeplink.CREATOR.createFromParcel(parcel),
                        if (readInt() != 0) readDouble() else null,
                        if (readInt() != 0) CarDetails.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<CarData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Operator is compared by all ten of its fields, unlike CarData, which compares ids only.
     */
    class Operator(
            val id: String,
            val name: String,
            val phone: String?,

            val color: Int,
            val normalIcon: Uri,
            val selectedIcon: Uri,
            val androidStoreUrl: String,
            val info: String?,
            val faqUrl: String?,
            val currencySymbol: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The is-check makes null and other types unequal; nullable strings compare equal when
         * both are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Operator) return false
            return id == other.id
                    && name == other.name
                    && phone == other.phone
                    && color == other.color
                    && normalIcon == other.normalIcon
                    && selectedIcon == other.selectedIcon
                    && androidStoreUrl == other.androidStoreUrl
                    && info == other.info
                    && faqUrl == other.faqUrl
                    && currencySymbol == other.currencySymbol
        }

        /**
         * Combines the fields in the same order as equals with multiplier 31; null strings add 0,
         * and color, already an Int, is added as it is.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (phone?.hashCode() ?: 0)
            result = 31 * result + color
            result = 31 * result + normalIcon.hashCode()
            result = 31 * result + selectedIcon.hashCode()
            result = 31 * result + androidStoreUrl.hashCode()
            result = 31 * result + (info?.hashCode() ?: 0)
            result = 31 * result + (faqUrl?.hashCode() ?: 0)
            result = 31 * result + currencySymbol.hashCode()
            return result
        }

        override fun toString(): String {
            return "Operator(id=$id, name=$name, phone=$phone, color=$color, normalIcon=$normalIcon" +
                    ", selectedIcon=$selectedIcon, androidStoreUrl=$androidStoreUrl, info=$info, faqUrl=$faqUrl" +
                    ", currencySymbol=$currencySymbol)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(id)
                writeString(name)
                writeString(phone)
                writeInt(color)
                // Both icons are written as Parcelables with the caller's flags and read back with
                // Operator's class loader.
                writeParcelable(normalIcon, flags)
                writeParcelable(selectedIcon, flags)
                writeString(androidStoreUrl)
                writeString(info)
                writeString(faqUrl)
                writeString(currencySymbol)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Operator> = object : Parcelable.Creator<Operator> {

                // Non-null fields use !!, so a parcel carrying null for the id, name, either icon,
                // store url or currency symbol throws a NullPointerException here.
                override fun createFromParcel(parcel: Parcel): Operator = with(parcel) {
                    Operator(
                            readString()!!,
                            readString()!!,
                            readString(),
                            readInt(),
                            readParcelable<Uri>(Operator::class.java.classLoader)!!,
                            readParcelable<Uri>(Operator::class.java.classLoader)!!,
                            readString()!!,
                            readString(),
                            readString(),
                            readString()!!

                    )
                }

                override fun newArray(size: Int): Array<Operator?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The discount is private, so outside code sees it only through equals, hashCode, toString and
     * the parcel.
     */
    class Tariff(val usage: Double, val parking: Double, private val discount: Double?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tariff) return false

            // The doubles are compared with compareTo, which treats NaN as equal to NaN and 0.0 as
            // different from -0.0, matching Double.hashCode below. The nullable discount uses ==,
            // which is also true when both sides are null.
            return usage.compareTo(other.usage) == 0
                    && parking.compareTo(other.parking) == 0
                    && discount == other.discount
        }

        override fun hashCode(): Int {
            var result = usage.hashCode()
            result = 31 * result + parking.hashCode()
            // discount is nullable, and Kotlin's hashCode on a nullable value gives 0 for null.
            result = 31 * result + discount.hashCode()
            return result
        }

        override fun toString(): String {
            return "Tariff(usage=$usage, parking=$parking, discount=$discount)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeDouble(usage)
                writeDouble(parking)
                // A discount of 0.15 is written as int 1 followed by double 0.15; no discount
                // writes only int 0, and createFromParcel reads that flag first.
                if (discount != null) {
                    writeInt(1)
                    writeDouble(discount)
                } else {
                    writeInt(0)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tariff> = object : Parcelable.Creator<Tariff> {
                override fun createFromParcel(parcel: Parcel): Tariff = with(parcel) {
                    Tariff(
                            readDouble(),
                            readDouble(),
                            if (readInt() != 0) readDouble() else null
                    )
                }

                override fun newArray(size: Int): Array<Tariff?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Unlike CarData, this data class keeps the generated equals and hashCode over all three
     * fields.
     */
    data class CarDetails(
            val isFree: Boolean?,
            val imageUrl: String?,
            val address: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // The nullable Boolean takes up to two ints: null writes 0, true writes 1 then 1,
                // and false writes 1 then 0.
                if (isFree != null) {
                    writeInt(1)
                    writeInt(if (isFree) 1 else 0)
                } else {
                    writeInt(0)
                }
                writeString(imageUrl)
                writeString(address)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CarDetails> = object : Parcelable.Creator<CarDetails> {
                // Reverses that encoding: a zero flag gives null, and otherwise the next int
                // decides the value, with nonzero meaning true.
                override fun createFromParcel(parcel: Parcel): CarDetails = with(parcel) {
                    CarDetails(
                            if (readInt() != 0) readInt() != 0 else null,
                            readString(),
                            readString()
                    )
                }

                override fun newArray(size: Int): Array<CarDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
