/*
 * Carries one map point to the context menu screen through a Parcel: writeToParcel writes only
 * that point with MapKitParceler.PointParceler, and Creator reads the same point back to rebuild
 * the args.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card

import android.os.Parcel
import android.os.Parcelable

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.model.parceladapter.MapKitParceler
import ru.yandex.yandexbus.inhouse.navigation.Args

class MapContextMenuArgs(
    val target: Point
) : Args {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapContextMenuArgs> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        with(MapKitParceler.PointParceler) { target.write(parcel, flags) }
    }

    class Creator : Parcelable.Creator<MapContextMenuArgs> {
        /**
         * The !! throws if the parceler yields null, so reads must mirror the single point written
         * above.
         */
        override fun createFromParcel(`in`: Parcel) = MapContextMenuArgs(MapKitParceler.PointParceler.create(`in`)!!)

        override fun newArray(size: Int) = arrayOfNulls<MapContextMenuArgs>(size)

    }

}
