/*
 * Carries the state of the route details screen between screens and across process death: the
 * route list, the selected position, three sets of positions into that list, the transport-type
 * filter and the time limit. Parcelable is implemented by hand, so writeToParcel and
 * CREATOR.createFromParcel must keep the same field order. The companion builds instances from
 * route variants or from a single route, and also holds a shared empty value.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.navigation.Args
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants

class RouteDetailsArgs(

    val routeModels: List<RouteModel>,

    val selectedIndex: Int,

    val filteredRoutes: Set<Int>,

    val notOperatingRoutes: Set<Int>,

    val notOperatingFilteredRoutes: Set<Int>,

    val filteredTransportTypes: List<VehicleType>,

    val timeLimitation: TimeLimitation
) : Args {

    /**
     * False for the empty value and for any args built from an empty route list.
     */
    val hasRoutes = routeModels.isNotEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each collection is written as its size followed by its elements, so the reader knows how
        // many to take; for example, filteredRoutes {0, 2} is written as 2, 0, 2.
        dest.writeInt(routeModels.size)
        routeModels.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(selectedIndex)

        dest.writeInt(filteredRoutes.size)
        filteredRoutes.forEach { dest.writeInt(it) }

        dest.writeInt(notOperatingRoutes.size)
        notOperatingRoutes.forEach { dest.writeInt(it) }

        dest.writeInt(notOperatingFilteredRoutes.size)
        notOperatingFilteredRoutes.forEach { dest.writeInt(it) }

        dest.writeInt(filteredTransportTypes.size)
        // Transport types travel as enum constant names and are read back with valueOf, so
        // renaming a constant makes older parcels fail to restore.
        filteredTransportTypes.forEach { dest.writeString(it.name) }

        // Written last, and read last through the TimeLimitation parcel creator.
        timeLimitation.writeToParcel(dest, 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RouteDetailsArgs> {
            override fun createFromParcel(source: Parcel): RouteDetailsArgs {
                val routeModelsSize = source.readInt()
                @Suppress("UNCHECKED_CAST")
                val routeModels = List(routeModelsSize, { source.readParcelable<RouteModel>(RouteDetailsArgs::class.java.classLoader) }) as List<RouteModel>
                val selectedIndex = source.readInt()

                val filteredRoutesSize = source.readInt()
                // Sets are rebuilt from the counted ints in the same order they were written.
                val filteredRoutes = mutableSetOf<Int>()
                repeat(filteredRoutesSize) { filteredRoutes += source.readInt() }

                val notOperatingRoutesSize = source.readInt()
                val notOperatingRoutes = mutableSetOf<Int>()
                repeat(notOperatingRoutesSize) { notOperatingRoutes += source.readInt() }

                val notOperatingFilteredRoutesSize = source.readInt()
                val notOperatingFilteredRoutes = mutableSetOf<Int>()
                repeat(notOperatingFilteredRoutesSize) { notOperatingFilteredRoutes += source.readInt() }

                val filteredTransportTypesSize = source.readInt()
                val filteredTransportTypes = List(filteredTransportTypesSize) { VehicleType.valueOf(source.readString()!!) }

                val timeLimitation = parcelableCreator<TimeLimitation>().createFromParcel(source)

                return RouteDetailsArgs(
                    routeModels,
                    selectedIndex,
                    filteredRoutes,
                    notOperatingRoutes,
                    notOperatingFilteredRoutes,
                    filteredTransportTypes,
                    timeLimitation
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RouteDetailsArgs>(size)
        }

        /**
         * Shared instance with no routes and selectedIndex -1; it is returned whenever no args are
         * available.
         */
        private val EMPTY = RouteDetailsArgs(emptyList(), -1, emptySet(), emptySet(), emptySet(), emptyList(), TimeLimitation.arrivalAt(0))

        fun empty() = EMPTY

        /**
         * Returns the positions in base whose route is contained in routes, compared with
         * contains. For example, base [A, B, C] and routes [C, A] give {0, 2}; null or empty
         * routes give an empty set.
         */
        fun intersectionIndices(base: List<RouteModel>, routes: List<RouteModel>?): Set<Int> {
            if (routes == null || routes.isEmpty()) return emptySet()
            return base.withIndex()
                .filter { routes.contains(it.value) }
                .map { it.index }
                .toSet()
        }

        /**
         * Args over the variants' non-bike routes with the given one selected; the index sets are
         * taken against that same list.
         */
        fun create(routeVariants: RouteVariants, selectedRoute: RouteModel, filteredTransportTypes: List<VehicleType>, timeLimitation: TimeLimitation): RouteDetailsArgs {
            val all = routeVariants.nonBikeRoutes
            // indexOf gives -1 when the selected route is not among the non-bike routes.
            return RouteDetailsArgs(all, all.indexOf(selectedRoute),
                intersectionIndices(all, routeVariants.filteredMasstransit?.routes),
                intersectionIndices(all, routeVariants.notOperatingNowMasstransit?.routes),
                intersectionIndices(all, routeVariants.notOperatingNowFilteredMasstransit?.routes),
                filteredTransportTypes, timeLimitation)
        }

        /**
         * Wraps one route at position 0, with no filtered or not-operating positions and no
         * transport-type filter.
         */
        fun ofRoute(routeModel: RouteModel, timeLimitation: TimeLimitation) =
            RouteDetailsArgs(listOf(routeModel), 0, setOf(), setOf(), setOf(), listOf(), timeLimitation)
    }
}
