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
    val uri: String?,
    val boundingBox: BoundingBox,
    val departure: RoutePoint,
    val destination: RoutePoint,
    val routeSections: List<RouteSection>,
    val transfersCount: Int,
    val travelTimeSeconds: Double,
    val travelTimeText: String,

    val arrivalEstimation: DateTime?,
    val departureEstimation: DateTime?,

    val nativeRoute: Route?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so the two must change
     * together. nativeRoute is never written, so it always comes back null.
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


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the parcel constructor. nativeRoute is left out.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(routeType)
        dest.writeString(uri)
        MapkitParcel.writeSerializable(dest, boundingBox, flags)
        dest.writeParcelable(departure, flags)
        dest.writeParcelable(destination, flags)
        dest.writeList(routeSections)
        dest.writeInt(transfersCount)
        dest.writeDouble(travelTimeSeconds)
        dest.writeString(travelTimeText)
        dest.writeParcelable(arrivalEstimation, flags)
        dest.writeParcelable(departureEstimation, flags)
    }

    @Parcelize
    @TypeParceler<Polyline, MapKitParceler.PolylineParceler>()
    @TypeParceler<Subpolyline, MapKitParceler.SubpolylineParceler>()
    data class RouteSection(
        val isWalk: Boolean,
        val distance: String?,
        val distanceValue: Double,
        val time: String?,
        val departureTime: DateTime?,
        val arrivalTime: DateTime?,
        val polyline: Polyline,
        val subpolyline: Subpolyline,

        val transports: List<Transport>,
        val routeStops: List<RouteStop>
    ) : Parcelable {

        @IgnoredOnParcel
        val type: SectionType
        @IgnoredOnParcel
        val recommendedTransport: Transport?
        @IgnoredOnParcel
        private val transportsByType = HashMap<VehicleType, MutableList<Transport>>()

        // transportsByType must be filled before type and recommendedTransport are derived from
        // it. This init also runs on unparcelling, which rebuilds the @IgnoredOnParcel fields from
        // transports.
        init {
            transports.forEach { transportsByType.getOrPut(it.type) { ArrayList<Transport>() }.add(it) }
            type = defineSectionType()
            // transportsByType is a HashMap, so with several recommended transports, the one found
            // need not be the first in transports.
            recommendedTransport = transportsByType.values.flatMap { it }.find { it.isRecommended }
        }

        // Checks run in priority order. A walk wins over any transport, and UNDERGROUND beats
        // RAILWAY or SUBURBAN in a mixed section.
        private fun defineSectionType(): SectionType = when {
            isWalk -> SectionType.WALK
            transportsByType.containsKey(VehicleType.UNDERGROUND) -> SectionType.UNDERGROUND
            transportsByType.containsKey(VehicleType.RAILWAY)
                || transportsByType.containsKey(VehicleType.SUBURBAN) -> SectionType.TRAIN
            else -> SectionType.GROUND
        }

        @IgnoredOnParcel
        val hasTransports: Boolean
            get() = transportsByType.isNotEmpty()

        // This is the live key set of the internal map, not a copy.
        val transportTypes get() = transportsByType.keys

        fun getTransportsByType(type: VehicleType): List<Transport> = transportsByType[type] ?: emptyList()

        // Throws NoSuchElementException if the polyline has no points.
        val beginSectionPoint: Point
            get() = polyline.points.first()

        // Throws NoSuchElementException when nothing is recommended and transports is empty.
        val recommendedOrDefaultTransport
            get()= recommendedTransport ?: transportsByType.values.flatten().first()

        // Computed once on first access. distinct() relies on ThreadAlert equality.
        @IgnoredOnParcel
        val recommendedTransportsAlerts: List<ThreadAlert> by lazy {
            transportsByType.values.flatten()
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
        val lineId: String,
        val name: String,
        val color: Int,
        val type: VehicleType,
        val isNight: Boolean,
        val isRecommended: Boolean,
        val alternateDepartureStopId: String,
        val alerts: List<ThreadAlert>
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            private const val DEFAULT_COLOR = 0xFFCC00

            fun fromMapKitTransport(nativeTransport: com.yandex.mapkit.transport.masstransit.Transport, marked: Boolean,
                                    alternateDepartureStopId: String, alerts: List<ThreadAlert>): Transport {
                val line = nativeTransport.line
                // A null id or name throws here.
                val id = line.id!!
                val name = line.name!!
                // DEFAULT_COLOR is used when the line has no style or the style has no color.
                val color = line.style?.color ?: DEFAULT_COLOR
                // Only the first vehicle type is used. An empty vehicleTypes list throws.
                val type = VehicleType.fromRaw(line.vehicleTypes[0])
                val isNight = line.isNight
                return Transport(id, name, color, type, isNight, marked, alternateDepartureStopId, alerts)
            }
        }
    }

    @Parcelize
    @TypeParceler<Point, MapKitParceler.PointParceler>()
    data class RouteStop(val stopId: String, val name: String, val position: Point) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        // position is compared with equalsTo rather than ==, so stops at the same coordinates are
        // equal.
        override fun equals(other: Any?): Boolean {
            if (other !is RouteStop) {
                return false
            }

            return stopId == other.stopId && name == other.name && position equalsTo other.position
        }

        // Hashes the same three fields equals compares, with position hashed through dataHashCode,
        // so equal stops hash equally.
        override fun hashCode(): Int {
            var result = position.dataHashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + stopId.hashCode()
            return result
        }

        companion object {
            fun fromMapkitRouteStop(mapkitRouteStop: com.yandex.mapkit.transport.masstransit.RouteStop): RouteStop {
                val stop = mapkitRouteStop.stop
                val stopId = stop.id

                val stopName = stop.name

                val stopPosition = mapkitRouteStop.position
                return RouteStop(stopId, stopName, stopPosition)
            }
        }
    }

    /**
     * Identity is only uri plus the two estimations. Routes differing in sections or type but
     * matching these are equal. The javaClass check keeps a subclass unequal to a base instance.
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
     * Uses the same fields as equals, with 0 for null.
     */
    override fun hashCode(): Int {
        val uriHashCode = uri?.hashCode() ?: 0
        val arrivalHashCode = arrivalEstimation?.hashCode() ?: 0
        val departureHashCode = departureEstimation?.hashCode() ?: 0

        return (((uriHashCode * 31) + arrivalHashCode) * 31 + departureHashCode)
    }

    /**
     * These copy methods throw unless a subclass overrides them.
     */
    open fun copyWithPolylines(polylineList: List<Polyline>): RouteModel = throw UnsupportedOperationException()

    open fun copyWithNativeMasstransitRoute(routeHandle: Route): RouteModel = throw UnsupportedOperationException()

    open fun copyWithNativeDrivingRoute(routeHandle: DrivingRoute): RouteModel = throw UnsupportedOperationException()

    companion object {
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
