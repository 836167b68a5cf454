/*
 * Holds a planned route as an Android Parcelable model: RouteModel keeps the endpoints, bounding
 * box, sections, travel time, arrival and departure estimates and an optional native MapKit route.
 * Each nested RouteSection groups its transports by vehicle type in a map built at construction,
 * and derives its section type and recommended transport from that map. Transport and RouteStop
 * are built from MapKit objects through companion factories. RouteModel parcels itself by hand,
 * with the Parcel constructor reading fields in the same order writeToParcel writes them. The
 * native route, title and bookmark fields are not written, so they come back null or false.
 */
package ru.yandex.yandexbus.inhouse.model.route

import android.os.Parcel
import android.os.Parcelable

import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.geometry.Subpolyline
import com.yandex.mapkit.transport.masstransit.Route

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.TypeParceler

import ru.yandex.yandexbus.inhouse.extensions.mapkit.dataHashCode
import ru.yandex.yandexbus.inhouse.extensions.mapkit.equalsTo
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.alert.ThreadAlert
import ru.yandex.yandexbus.inhouse.model.parceladapter.MapKitParceler
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime
import ru.yandex.yandexbus.inhouse.utils.util.mapkit.MapkitParcel

@Suppress("UNUSED_PARAMETER")
open class RouteModel(
    val routeType: RouteType,
    var uri: String?,
    var boundingBox: BoundingBox,
    var departure: RoutePoint,
    var destination: RoutePoint,
    var routeSections: List<RouteSection>,
    var transfersCount: Int,
    var travelTimeSeconds: Double,
    var travelTimeText: String,

    val arrivalEstimation: DateTime?,
    val departureEstimation: DateTime?,

    val nativeRoute: Route?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other or every later read gets the wrong value. nativeRoute is not written
     * and is always null here. Each !! throws if that field was written as null.
     */
    protected constructor(parcel: Parcel) : this(
        parcel.readSerializable() as RouteType,
        parcel.readString(),
        MapkitParcel.readSerializable(parcel, BoundingBox::class.java)!!,
        parcel.readParcelable<RoutePoint>(RoutePoint::class.java.classLoader)!!,
        parcel.readParcelable<RoutePoint>(RoutePoint::class.java.classLoader)!!,
        ArrayList(parcel.readArrayList(RouteSection::class.java.classLoader) as ArrayList<RouteSection>),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readParcelable<DateTime>(DateTime::class.java.classLoader),
        parcel.readParcelable<DateTime>(DateTime::class.java.classLoader),
        null
    )

    /**
     * The older screens build a route through setters and keep on it the user's title of a
     * favourite route, its favourites record and whether it is in the favourites. None of these
     * is parcelled.
     */
    constructor(routeType: RouteType) : this(routeType, null, BoundingBox(Point(0.0, 0.0), Point(0.0, 0.0)),
        RoutePoint(Point(0.0, 0.0), null), RoutePoint(Point(0.0, 0.0), null), emptyList(), 0, 0.0, "", null, null, null)

    var title: String? = null
    var bookmarkRoute: ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route? = null
    var isBookmarked: Boolean = false
    /**
     * Summed once, when the object is built, from the sections passed in. For example, sections
     * with distanceValue 300.0 and 1200.5 give 1500.5. Later addRouteSection calls or assignments
     * to routeSections do not change it.
     */
    var distance: Double = routeSections.sumOf { it.distanceValue }

    fun addRouteSection(section: RouteSection) {
        // Builds a new list with the section at the end instead of mutating, so a list read
        // earlier from routeSections keeps its old contents.
        routeSections = routeSections + section
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(routeType)
        dest.writeString(uri)
        MapkitParcel.writeSerializable(dest, boundingBox, flags)
        dest.writeParcelable(departure, flags)
        dest.writeParcelable(destination, flags)
        // writeList tags each element with its class, which is why the Parcel constructor reads
        // the list with RouteSection's class loader.
        dest.writeList(routeSections)
        dest.writeInt(transfersCount)
        dest.writeDouble(travelTimeSeconds)
        dest.writeString(travelTimeText)
        dest.writeParcelable(arrivalEstimation, flags)
        dest.writeParcelable(departureEstimation, flags)
    }

    @Parcelize
    @TypeParceler<Polyline, MapKitParceler.PolylineParceler>()
    /**
     * Polyline and Subpolyline fields are parcelled through the MapKitParceler adapters named
     * here.
     */
    @TypeParceler<Subpolyline, MapKitParceler.SubpolylineParceler>()
    data class RouteSection(
        var isWalk: Boolean,
        var distance: String?,
        var distanceValue: Double,
        var time: String?,
        val departureTime: DateTime?,
        val arrivalTime: DateTime?,
        var polyline: Polyline,
        val subpolyline: Subpolyline,

        val transports: List<Transport>,
        val routeStops: List<RouteStop>
    ) : Parcelable {

        // The older screens build a section empty and fill it through its setters and
        // transportHashMap.
        constructor() : this(false, null, 0.0, null, null, null, Polyline(ArrayList()), Subpolyline(),
            ArrayList(), ArrayList())

        // Keys are vehicle types, each mapped to the transports of that type in their order in
        // transports. @JvmField exposes the map as a plain field to Java callers.
        @IgnoredOnParcel
        @JvmField
        val transportHashMap = HashMap<VehicleType, MutableList<Transport>>()

        // transportHashMap is filled here from transports; type and recommendedTransport are
        // derived from it on each read. This init also runs on unparcelling, which rebuilds the
        // @IgnoredOnParcel map from transports.
        init {
            transports.forEach { transportHashMap.getOrPut(it.type) { ArrayList<Transport>() }.add(it) }
        }

        // Recomputed through defineSectionType on every read, so it follows any later change to
        // transportHashMap.
        val type: SectionType
            get() = defineSectionType()

        // transportHashMap is a HashMap, so with several recommended transports, the one found
        // need not be the first in transports.
        val recommendedTransport: Transport?
            get() = transportHashMap.values.flatMap { it }.find { it.isRecommended }

        // The order of the branches sets precedence. A walk section is WALK even if it has
        // transports. A section with both UNDERGROUND and RAILWAY keys is UNDERGROUND. A non-walk
        // section with no transports falls through to GROUND.
        private fun defineSectionType(): SectionType = when {
            isWalk -> SectionType.WALK
            transportHashMap.containsKey(VehicleType.UNDERGROUND) -> SectionType.UNDERGROUND
            transportHashMap.containsKey(VehicleType.RAILWAY)
                || transportHashMap.containsKey(VehicleType.SUBURBAN) -> SectionType.TRAIN
            else -> SectionType.GROUND
        }

        // False only when the map has no keys, as with a section built by the no-argument
        // constructor and not filled since.
        @IgnoredOnParcel
        val hasTransports: Boolean
            get() = transportHashMap.isNotEmpty()

        // Returns the map's live key set, not a copy.
        val transportTypes get() = transportHashMap.keys

        fun getTransportsByType(type: VehicleType): List<Transport> = transportHashMap[type] ?: emptyList()

        // Throws NoSuchElementException when the polyline has no points, as in a section built by
        // the no-argument constructor.
        val beginSectionPoint: Point
            get() = polyline.points.first()

        // With no recommended transport, takes the first transport of whichever map entry the
        // HashMap yields first. Throws NoSuchElementException when the map is empty.
        val recommendedOrDefaultTransport
            get()= recommendedTransport ?: transportHashMap.values.flatten().first()

        @IgnoredOnParcel
        val recommendedTransportsAlerts: List<ThreadAlert> by lazy {
            transportHashMap.values.flatten()
                .filter(Transport::isRecommended)
                .flatMap { it.alerts }
                .distinct()
        }

        override fun describeContents(): Int {
            return 0
        }

        enum class SectionType {
            UNDERGROUND,
            GROUND,
            WALK,
            TRAIN
        }
    }

    @Parcelize
    data class Transport(
        var lineId: String,
        var name: String,
        var color: Int,
        var type: VehicleType,
        val isNight: Boolean,
        val isRecommended: Boolean,
        val alternateDepartureStopId: String,
        val alerts: List<ThreadAlert>
    ) : Parcelable {

        constructor() : this("", "", DEFAULT_COLOR, VehicleType.UNKNOWN, false, false, "", emptyList())

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            private const val DEFAULT_COLOR = 0xFFCC00

            fun fromMapKitTransport(nativeTransport: com.yandex.mapkit.transport.masstransit.Transport, marked: Boolean,
                                    alternateDepartureStopId: String, alerts: List<ThreadAlert>): Transport {
                val line = nativeTransport.line
                // The !! calls throw if the MapKit line has no id or no name.
                val id = line.id!!
                val name = line.name!!
                // Falls back to DEFAULT_COLOR when the line has no style or its style has no
                // color.
                val color = line.style?.color ?: DEFAULT_COLOR
                // Only the first vehicle type of the line is used. The call throws
                // IndexOutOfBoundsException if the line lists none.
                val type = VehicleType.fromRaw(line.vehicleTypes[0])
                val isNight = line.isNight
                // The marked argument becomes isRecommended.
                return Transport(id, name, color, type, isNight, marked, alternateDepartureStopId, alerts)
            }
        }
    }

    @Parcelize
    @TypeParceler<Point, MapKitParceler.PointParceler>()
    data class RouteStop(var stopId: String, var name: String, val position: Point) : Parcelable {
        constructor() : this("", "", Point(0.0, 0.0))

        override fun describeContents(): Int {
            return 0
        }

        // Position is compared with equalsTo and hashed with dataHashCode, which keeps equals and
        // hashCode consistent for the MapKit Point.
        override fun equals(other: Any?): Boolean {
            if (other !is RouteStop) {
                return false
            }

            return stopId == other.stopId && name == other.name && position equalsTo other.position
        }

        override fun hashCode(): Int {
            var result = position.dataHashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + stopId.hashCode()
            return result
        }

        companion object {
            fun fromMapkitRouteStop(mapkitRouteStop: com.yandex.mapkit.transport.masstransit.RouteStop): RouteStop {
                // Copies the stop's id and name; the position comes from the route stop, not from
                // the stop.
                val stop = mapkitRouteStop.stop
                val stopId = stop.id

                val stopName = stop.name

                val stopPosition = mapkitRouteStop.position
                return RouteStop(stopId, stopName, stopPosition)
            }
        }
    }

    /**
     * Equality looks only at uri and the two estimates, so routes with different sections or
     * travel times still count as equal. Two routes built with the routeType constructor and never
     * given a uri compare equal. The javaClass check keeps an instance of a subclass from
     * equalling a plain RouteModel.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RouteModel

        if (arrivalEstimation != other.arrivalEstimation) return false
        if (departureEstimation != other.departureEstimation) return false
        return uri == other.uri
    }

    /**
     * Combines the same three fields used by equals, with null counted as 0. For example, uri,
     * arrival and departure all null give 0.
     */
    override fun hashCode(): Int {
        val uriHashCode = uri?.hashCode() ?: 0
        val arrivalHashCode = arrivalEstimation?.hashCode() ?: 0
        val departureHashCode = departureEstimation?.hashCode() ?: 0

        return (((uriHashCode * 31) + arrivalHashCode) * 31 + departureHashCode)
    }

    /**
     * Each copy method throws UnsupportedOperationException here. It works only on a subclass that
     * overrides it.
     */
    open fun copyWithPolylines(polylineList: List<Polyline>): RouteModel = throw UnsupportedOperationException()

    open fun copyWithNativeMasstransitRoute(routeHandle: Route): RouteModel = throw UnsupportedOperationException()

    open fun copyWithNativeDrivingRoute(routeHandle: DrivingRoute): RouteModel = throw UnsupportedOperationException()

    companion object {
        // Declared by hand because RouteModel is not @Parcelize. @JvmField makes CREATOR a static
        // field on the class, where Android's Parcel looks it up by name.
        @JvmField
        val CREATOR: Parcelable.Creator<RouteModel> = object : Parcelable.Creator<RouteModel> {
            override fun createFromParcel(parcel: Parcel): RouteModel {
                return RouteModel(parcel)
            }

            override fun newArray(size: Int): Array<RouteModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
