/*
 * Parcelize adapters that store nullable MapKit runtime Serializable values in an Android Parcel.
 * Each nested object fixes the class handed to MapkitParcel for reading; write puts an int flag
 * before the payload, and create reads that flag to decide whether a payload follows, so both
 * sides must stay paired.
 */
package ru.yandex.yandexbus.inhouse.model.parceladapter

import android.os.Parcel

import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.Time
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.geometry.Subpolyline
import com.yandex.mapkit.map.CameraPosition
import com.yandex.runtime.bindings.Serializable

import kotlinx.parcelize.Parceler

import ru.yandex.yandexbus.inhouse.utils.util.mapkit.MapkitParcel

sealed class MapKitParceler<T : Serializable>(private val clazz : Class<T>) : Parceler<T?> {

    companion object {
        private const val NULL_STR_FLAG = 0
        private const val NON_NULL_STR_FLAG = 1
    }

    /**
     * Flag 0 returns null without reading further; flag 1 reads the payload and asserts it is
     * non-null; any other int throws IllegalStateException.
     */
    override fun create(parcel: Parcel): T? =
            when (parcel.readInt()) {
                NULL_STR_FLAG -> null
                NON_NULL_STR_FLAG -> MapkitParcel.readSerializable(parcel, clazz)!!
                else -> throw IllegalStateException()
            }

    /**
     * For a null receiver only the 0 flag is written, so nothing follows it in the parcel.
     */
    override fun T?.write(parcel: Parcel, flags: Int) {
        if (this == null) {
            parcel.writeInt(NULL_STR_FLAG)
        } else {
            parcel.writeInt(NON_NULL_STR_FLAG)
            MapkitParcel.writeSerializable(parcel, this, flags)
        }
    }

    object TimeParceler : MapKitParceler<Time>(Time::class.java)
    object PolylineParceler : MapKitParceler<Polyline>(Polyline::class.java)
    object SubpolylineParceler : MapKitParceler<Subpolyline>(Subpolyline::class.java)
    object BoundingBoxParceler : MapKitParceler<BoundingBox>(BoundingBox::class.java)
    object PointParceler : MapKitParceler<Point>(Point::class.java)
    object GeoObjectParceler : MapKitParceler<GeoObject>(GeoObject::class.java)
    object CameraPositionParceler : MapKitParceler<CameraPosition>(CameraPosition::class.java)
}
