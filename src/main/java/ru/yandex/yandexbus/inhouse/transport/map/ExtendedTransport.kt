package ru.yandex.yandexbus.inhouse.transport.map

import ru.yandex.yandexbus.inhouse.transport.TransportModel

/**
 * @param transportModel transport to display on map
 * @param azimuthDirection azimuth direction of displayed transport
 */
class ExtendedTransport private constructor(
    val transportModel: TransportModel,
    /**
     * one of the 4 quarter directions the transport is heading to
     */
    val azimuthDirection: AzimuthDirection
) {

    /**
     * contains transport key for inner use into map objects
     */
    val key = keyOf(transportModel)

    /**
     * An azimuth of -90 normalizes to 270 and maps to SOUTH_WEST.
     */
    constructor(
        transportModel: TransportModel,
        azimuth: Double
    ) : this(
        transportModel,
        normalizeAzimuth(azimuth).let {
            // Ranges overlap at 90, 180 and 270, and the first match wins, so a boundary value
            // falls in the earlier quarter, e.g. 90.0 gives NORTH_EAST. A value of 360 or more
            // lands in NORTH_WEST.
            when {
                it in 0.0..90.0 -> AzimuthDirection.NORTH_EAST
                it in 90.0..180.0 -> AzimuthDirection.SOUTH_EAST
                it in 180.0..270.0 -> AzimuthDirection.SOUTH_WEST
                else -> AzimuthDirection.NORTH_WEST
            }
        }
    )

    enum class AzimuthDirection {
        NORTH_WEST,
        NORTH_EAST,
        SOUTH_WEST,
        SOUTH_EAST
    }

    companion object {

        /**
         * @return transport key based on transport id and line id
         */
        fun keyOf(transportModel: TransportModel): String =
            transportModel.transportId.toString() + "_" + transportModel.lineId

        /**
         * normalizes given azimuth to positive double value
         */
        fun normalizeAzimuth(azimuth: Double): Double = if (azimuth < 0) azimuth + 360 else azimuth
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExtendedTransport

        // Equality uses the key and the quarter only, so two instances with the same transport and
        // line but different model details compare equal.
        if (key != other.key) return false
        if (azimuthDirection != other.azimuthDirection) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, keeping equal instances in the same hash
     * bucket.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + azimuthDirection.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExtendedTransport(transportModel=$transportModel, azimuthDirection=$azimuthDirection)"
    }
}
