/*
 * Ride carries pickup and optional drop-off points, an optional waiting time, an optional Cost and
 * the operator, and can be sent through a Parcel. Points are written by
 * MapKitParceler.PointParceler. Equality and hashing compare points through equalsTo and
 * dataHashCode rather than Point's own methods.
 */
package ru.yandex.yandexbus.inhouse.service.taxi

import android.os.Parcel
import android.os.Parcelable
import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.extensions.mapkit.dataHashCode
import ru.yandex.yandexbus.inhouse.extensions.mapkit.equalsTo
import ru.yandex.yandexbus.inhouse.model.parceladapter.MapKitParceler

/**
 * Класс, содержащий данные для заказа машины или запроса такой цены.
 */
data class Ride(
        val pickup: Point,
        val dropOff: Point?,
        val waitingTimeEstimate: Long?,
        val costEstimate: Cost?,
        val taxiOperator: TaxiOperator
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        with(MapKitParceler.PointParceler) {
            pickup.write(dest, flags)
            dropOff.write(dest, flags)
        }

        // Each nullable field is preceded by a 1 or 0 flag, and createFromParcel reads the flag
        // first, so writes and reads must stay in this exact order.
        if (waitingTimeEstimate != null) {
            writeInt(1)
            writeLong(waitingTimeEstimate)
        } else {
            writeInt(0)
        }

        if (costEstimate != null) {
            writeInt(1)
            costEstimate.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }

        // The operator is stored by enum name and restored with valueOf, so renaming a constant
        // breaks reading.
        writeString(taxiOperator.name)
        Unit
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Ride> = object : Parcelable.Creator<Ride> {
            override fun newArray(size: Int): Array<Ride?> = arrayOfNulls(size)

            // pickup is asserted non-null because writeToParcel writes it from a non-null field.
            override fun createFromParcel(source: Parcel): Ride = with(source) {
                Ride(
                        pickup = MapKitParceler.PointParceler.create(source)!!,
                        dropOff = MapKitParceler.PointParceler.create(source),
                        waitingTimeEstimate = if (readInt() != 0) readLong() else null,
                        costEstimate = if (readInt() != 0) Cost.CREATOR.createFromParcel(source) else null,
                        taxiOperator = TaxiOperator.valueOf(readString()!!)
                )
            }
        }
    }

    /**
     * equals and hashCode must agree: both use the point helpers for pickup and dropOff and plain
     * equality for the other fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Ride

        if (!pickup.equalsTo(other.pickup)) return false
        if (!dropOff.equalsTo(other.dropOff)) return false
        if (waitingTimeEstimate != other.waitingTimeEstimate) return false
        if (costEstimate != other.costEstimate) return false
        if (taxiOperator != other.taxiOperator) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pickup.dataHashCode()
        result = 31 * result + (dropOff?.let { it.dataHashCode() } ?: 0)
        result = 31 * result + (waitingTimeEstimate?.hashCode() ?: 0)
        result = 31 * result + (costEstimate?.hashCode() ?: 0)
        result = 31 * result + taxiOperator.hashCode()
        return result
    }
}
