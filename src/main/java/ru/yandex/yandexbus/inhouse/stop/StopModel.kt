/*
 * Holds a single transit stop as a Parcelable value whose identity is its stopId alone.
 * writeToParcel and the companion CREATOR must handle fields in exactly the same order: id, name,
 * point, tags, geoObject, then a 0/1 flag and an optional VehicleLineInfo. The point and geoObject
 * are written and read through MapKitParceler. The nested VehicleLineInfo has its own Parcelable
 * format, which is embedded after that flag.
 */
package ru.yandex.yandexbus.inhouse.stop

import android.os.Parcel
import android.os.Parcelable
import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.parceladapter.MapKitParceler

class StopModel constructor(
        val stopId: String,
        val name: String?,
        val point: Point?,
        val tags: String?,
        val geoObject: GeoObject?,
        val undergroundInfo: VehicleLineInfo?) : Parcelable {

    /**
     * The secondary constructors fill the missing trailing fields with null, so a model built from
     * only an id, name and point has no tags, geoObject or line info.
     */
    constructor(stopId: String, name: String?, point: Point?, tags: String?, geoObject: GeoObject?) : this(stopId, name, point, tags, geoObject, null)
    constructor(stopId: String, name: String?, point: Point?) : this(stopId, name, point, null)
    /**
     * This overload skips tags and geoObject, both null, but keeps the line info.
     */
    constructor(stopId: String, name: String?, point: Point?, info: VehicleLineInfo?) : this(stopId, name, point, null, null, info)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stopId)
        dest.writeString(name)
        // The point goes through MapKitParceler's extension writer, and CREATOR reads it back with
        // PointParceler.create at the same position.
        with(MapKitParceler.PointParceler) { point.write(dest, flags) }
        dest.writeString(tags)
        with(MapKitParceler.GeoObjectParceler) { geoObject.write(dest, flags) }
        // This presence flag lets the reader know whether a VehicleLineInfo follows; without it, a
        // null info could not be told apart from the next bytes.
        dest.writeInt(if (undergroundInfo != null) 1 else 0)
        undergroundInfo?.writeToParcel(dest, 0)
    }

    enum class StopCategory {
        MASSTRANSIT_STOP,
        STATION,
        STATION_EXIT
    }

    /**
     * Equality looks only at stopId, so two models with the same id but different names or points
     * are equal, and hashCode matches that.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as StopModel
        if (stopId != other.stopId) return false
        return true
    }

    override fun hashCode(): Int {
        return stopId.hashCode()
    }

    override fun toString(): String {
        return "StopModel(stopId=$stopId, name=$name, point=$point, tags=$tags, geoObject=$geoObject, undergroundInfo=$undergroundInfo)"
    }

    data class VehicleLineInfo(
            val cityId: Int,
            val lineColor: Int,
            private val vehicleType: VehicleType) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(cityId)
            dest.writeInt(lineColor)
            // The enum is stored by constant name and restored with valueOf, so renaming a
            // VehicleType constant makes older parcels fail with IllegalArgumentException.
            dest.writeString(vehicleType.name)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<VehicleLineInfo> = object : Parcelable.Creator<VehicleLineInfo> {
                override fun createFromParcel(`in`: Parcel): VehicleLineInfo {
                    // Kotlin evaluates arguments left to right, so the two readInt calls yield
                    // cityId and then lineColor, in the order they were written.
                    return VehicleLineInfo(`in`.readInt(), `in`.readInt(), VehicleType.valueOf(`in`.readString()!!))
                }

                override fun newArray(size: Int): Array<VehicleLineInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StopModel> = object : Parcelable.Creator<StopModel> {
            override fun createFromParcel(`in`: Parcel): StopModel {
                return StopModel(
                        `in`.readString()!!,
                        `in`.readString(),
                        MapKitParceler.PointParceler.create(`in`),
                        `in`.readString(),
                        MapKitParceler.GeoObjectParceler.create(`in`),
                        if (`in`.readInt() != 0) StopModel.VehicleLineInfo.CREATOR.createFromParcel(`in`) else null)
            }

            override fun newArray(size: Int): Array<StopModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
