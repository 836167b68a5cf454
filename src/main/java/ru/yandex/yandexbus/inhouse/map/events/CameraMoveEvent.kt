/*
 * Carries one map camera change (its position, what caused it, and whether the move has finished)
 * and converts it to and from an Android Parcel.
 */
package ru.yandex.yandexbus.inhouse.map.events

import android.os.Parcel
import android.os.Parcelable
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateSource
import ru.yandex.yandexbus.inhouse.model.parceladapter.MapKitParceler

class CameraMoveEvent(
        val cameraPosition: CameraPosition,
        val cameraUpdateSource: CameraUpdateSource,
        val finished: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order (position, source name, finished flag as 1 or 0) must match the reads in
     * createFromParcel, because a Parcel stores values in sequence with no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(MapKitParceler.CameraPositionParceler) { cameraPosition.write(parcel, flags) }
        parcel.writeString(cameraUpdateSource.name)
        parcel.writeInt(if (finished) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraMoveEvent> = object : Parcelable.Creator<CameraMoveEvent> {
            override fun createFromParcel(source: android.os.Parcel): CameraMoveEvent {
                // Throws if the position parceler yields null, if the source string is missing, or
                // if the name matches no CameraUpdateSource constant; any nonzero int reads back
                // as finished.
                return CameraMoveEvent(
                        MapKitParceler.CameraPositionParceler.create(source)!!,
                        CameraUpdateSource.valueOf(source.readString()!!),
                        source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<out CameraMoveEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
