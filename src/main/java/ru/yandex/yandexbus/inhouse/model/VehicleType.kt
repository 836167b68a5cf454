/*
 * Names every transport type the app knows and converts between these constants and their raw
 * string names, with UNKNOWN returned for any name not listed. SUPPORTED_TYPES is the subset that
 * tryToFindFirstKnownType and isSupportedOrUnknown accept.
 */
package ru.yandex.yandexbus.inhouse.model

import java.util.EnumSet

enum class VehicleType(val rawType: String) {

    METROBUS("metrobus"),
    MINIBUS("minibus"),
    DOLMUS("dolmus"),

    TROLLEYBUS("trolleybus"),

    TRAMWAY("tramway"),
    RAPID_TRAM("rapid_tram"),

    UNDERGROUND("underground"),
    FUNICULAR("funicular"),
    CABLE("cable"),

    AERO("aero"),

    HISTORIC_TRAM("historic_tram"),

    SUBURBAN("suburban"),
    AEROEXPRESS("aeroexpress"),
    FERRY("ferry"),
    WATER("water"),
    RAILWAY("railway"),

    BUS("bus"),

    UNKNOWN("unknown");

    companion object {

        private val RAW_TO_TYPE = VehicleType.values().associateBy(VehicleType::rawType)

        val SUPPORTED_TYPES = EnumSet.of(
                BUS, RAILWAY, SUBURBAN, TRAMWAY, TROLLEYBUS, MINIBUS,
                WATER, FERRY, UNDERGROUND, FUNICULAR, CABLE
        )

        private val SUPPORTED_RAW_TO_TYPE = SUPPORTED_TYPES.associateBy(VehicleType::rawType)

        /**
         * Lookup is exact and case-sensitive, so "Bus" gives UNKNOWN.
         */
        fun fromRaw(rawType: String) = RAW_TO_TYPE[rawType] ?: UNKNOWN

        fun fromRaw(rawTypes: Collection<String>) = rawTypes.map { fromRaw(it) }

        fun toRaw(types: Collection<VehicleType>) = types.map { it.rawType }

        /**
         * Skips names of unsupported types: for ["aero", "bus"] it returns BUS, and an empty list
         * or one with no supported name gives UNKNOWN.
         */
        fun tryToFindFirstKnownType(typeStrings: List<String>) = typeStrings
                .firstOrNull { SUPPORTED_RAW_TO_TYPE.keys.contains(it) }
                ?.let { fromRaw(it) } ?: UNKNOWN

        fun isSupportedOrUnknown(type: VehicleType) =
                type == UNKNOWN || VehicleType.SUPPORTED_TYPES.contains(type)
    }
}
