/*
 * Maps each transport type to the Android resource ids the UI needs for it: names, colors, icons,
 * arrows and small circles. One private table backs getVehicleTypeRes and getTypeVehicles. The
 * init block runs once, when the object is first touched, compares that table with
 * VehicleType.SUPPORTED_TYPES and only logs mismatches. Values of the older Type enum are bridged
 * through their rawType string and VehicleType.fromRaw, so a Type is looked up by the same name as
 * a VehicleType. Route preview drawables come from a separate when that covers unsupported types
 * too.
 */
package ru.yandex.yandexbus.inhouse.model

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.model.VehicleType.*
import timber.log.Timber

object VehicleTypes {

    /**
     * Holds resource ids rather than values: typeName and settingName are R.string ids, color and
     * deepColor are R.color ids, and the six icon fields are R.drawable ids. Entries can share ids
     * without sharing an instance; RAILWAY and SUBURBAN each get their own object with the same
     * train icons and gray arrows.
     */
    class VehicleTypeRes(val typeName: Int,
                         val settingName: Int,
                         val color: Int,
                         val deepColor: Int,
                         val iconHuge: Int,
                         val iconLarge: Int,
                         val iconMedium: Int,
                         val arrowLarge: Int,
                         val arrowMedium: Int,
                         val circleSmall: Int)


    /**
     * Its keys are exactly the eleven types of VehicleType.SUPPORTED_TYPES plus UNKNOWN. The six
     * other constants (METROBUS, DOLMUS, RAPID_TRAM, AERO, HISTORIC_TRAM, AEROEXPRESS) have no
     * entry, so getVehicleTypeRes resolves them to the UNKNOWN resources. The UNKNOWN entry must
     * stay: it is the fallback, and without it getVehicleTypeRes throws for any type missing here.
     */
    private val typeToVehicleResource = hashMapOf<VehicleType, VehicleTypeRes>(
            BUS to VehicleTypeRes(
                    typeName = R.string.bus,
                    settingName = R.string.bus_transport_text,
                    color = R.color.vehicle_type_bus_color,
                    deepColor = R.color.marker_deep_green,
                    iconHuge = R.drawable.vehicle_type_icon_bus_28,
                    iconLarge = R.drawable.transit_icon_bus_large,
                    iconMedium = R.drawable.transit_icon_bus_medium,
                    arrowLarge = R.drawable.transit_icon_arrow_large_green,
                    arrowMedium = R.drawable.transit_icon_arrow_medium_green,
                    circleSmall = R.drawable.transit_icon_circle_small_green
            ),
            RAILWAY to VehicleTypeRes(
                    typeName = R.string.railway,
                    settingName = R.string.railway_transport_text,
                    color = R.color.vehicle_type_railway_color,
                    deepColor = R.color.grey30,
                    iconHuge = R.drawable.vehicle_type_icon_train_28,
                    iconLarge = R.drawable.transit_icon_train_large,
                    iconMedium = R.drawable.transit_icon_train_medium,
                    arrowLarge = R.drawable.transit_icon_arrow_large_gray,
                    arrowMedium = R.drawable.transit_icon_arrow_medium_gray,
                    circleSmall = R.drawable.transit_icon_circle_small_light_gray
            ),
            SUBURBAN to VehicleTypeRes(
                    typeName = R.string.suburban,
                    settingName = R.string.suburban_transport_text,
                    color = R.color.vehicle_type_suburban_color,
                    deepColor = R.color.grey30,
                    iconHuge = R.drawable.vehicle_type_icon_train_28,
                    iconLarge = R.drawable.transit_icon_train_large,
                    iconMedium = R.drawable.transit_icon_train_medium,
                    arrowLarge = R.drawable.transit_icon_arrow_large_gray,
                    arrowMedium = R.drawable.transit_icon_arrow_medium_gray,
                    circleSmall = R.drawable.transit_icon_circle_small_light_gray
            ),
            TRAMWAY to VehicleTypeRes(
                    typeName = R.string.tram,
                    settingName = R.string.tramway_transport_text,
                    color = R.color.vehicle_type_tramway_color,
                    deepColor = R.color.marker_deep_red,
                    iconHuge = R.drawable.vehicle_type_icon_tram_28,
                    iconLarge = R.drawable.transit_icon_tram_large,
                    iconMedium = R.drawable.transit_icon_tram_medium,
                    arrowLarge = R.drawable.transit_icon_arrow_large_red,
                    arrowMedium = R.drawable.transit_icon_arrow_medium_red,
                    circleSmall = R.drawable.transit_icon_circle_small_red
            ),
            TROLLEYBUS to VehicleTypeRes(
                    typeName = R.string.trol,
                    settingName = R.string.trolleybus_transport_text,
                    color = R.color.vehicle_type_trolleybus_color,
                    deepColor = R.color.marker_deep_blue,
                    iconHuge = R.drawable.vehicle_type_icon_trolley_28,
                    iconLarge = R.drawable.transit_icon_trolley_large,
                    iconMedium = R.drawable.transit_icon_trolley_medium,
                    arrowLarge = R.drawable.transit_icon_arrow_large_blue,
                    arrowMedium = R.drawable.transit_icon_arrow_medium_blue,
                    circleSmall = R.drawable.transit_icon_circle_small_blue
            ),
            MINIBUS to VehicleTypeRes(
                    typeName = R.string.taxi_bus,
                    settingName = R.string.minibus_transport_text,
                    color = R.color.vehicle_type_minibus_color,
                    deepColor = R.color.grey50,
                    iconHuge = R.drawable.vehicle_type_icon_minibus_28,
                    iconLarge = R.drawable.transit_icon_mini_bus_large,
                    iconMedium = R.drawable.transit_icon_mini_bus_medium,
                    arrowLarge = R.drawable.transit_icon_arrow_large_light_gray,
                    arrowMedium = R.drawable.transit_icon_arrow_medium_ligth_gray,
                    circleSmall = R.drawable.transit_icon_circle_small_light_gray
            ),
            WATER to VehicleTypeRes(
                    typeName = R.string.water,
                    settingName = R.string.water_transport_text,
                    color = R.color.vehicle_type_water_color,
                    deepColor = R.color.grey50,
                    iconHuge = R.drawable.vehicle_type_icon_ship_28,
                    iconLarge = R.drawable.transit_icon_ship_large,
                    iconMedium = R.drawable.transit_icon_ship_medium,
                    arrowLarge = R.drawable.transit_icon_arrow_large_light_gray,
                    arrowMedium = R.drawable.transit_icon_arrow_medium_ligth_gray,
                    circleSmall = R.drawable.transit_icon_circle_small_light_gray
            ),
            FERRY to VehicleTypeRes(
                    typeName = R.string.ferry,
                    settingName = R.string.ferry_transport_text,
                    color = R.color.vehicle_type_ferry_color,
                    deepColor = R.color.grey50,
                    iconHuge = R.drawable.vehicle_type_icon_ship_28,
                    iconLarge = R.drawable.transit_icon_ship_large,
                    iconMedium = R.drawable.transit_icon_ship_medium,
                    arrowLarge = R.drawable.transit_icon_arrow_large_light_gray,
                    arrowMedium = R.drawable.transit_icon_arrow_medium_ligth_gray,
                    circleSmall = R.drawable.transit_icon_circle_small_light_gray
            ),
            UNDERGROUND to VehicleTypeRes(
                    typeName = R.string.underground,
                    settingName = R.string.mck_transport_text,
                    color = R.color.vehicle_type_underground_color,
                    deepColor = R.color.grey50,
                    iconHuge = R.drawable.vehicle_type_icon_train_28,
                    iconLarge = R.drawable.transit_icon_train_large,
                    iconMedium = R.drawable.transit_icon_train_medium,
                    arrowLarge = R.drawable.transit_icon_arrow_large_light_gray,
                    arrowMedium = R.drawable.transit_icon_arrow_medium_ligth_gray,
                    circleSmall = R.drawable.transit_icon_circle_small_light_gray
            ),
            FUNICULAR to VehicleTypeRes(
                    typeName = R.string.funicular,
                    settingName = R.string.funicular_transport_text,
                    color = R.color.vehicle_type_funicular_color,
                    deepColor = R.color.grey50,
                    iconHuge = R.drawable.vehicle_type_icon_funicular_28,
                    iconLarge = R.drawable.transit_icon_funicular_large,
                    iconMedium = R.drawable.transit_icon_funicular_medium,
                    arrowLarge = R.drawable.transit_icon_arrow_large_light_gray,
                    arrowMedium = R.drawable.transit_icon_arrow_medium_ligth_gray,
                    circleSmall = R.drawable.transit_icon_circle_small_light_gray
            ),
            CABLE to VehicleTypeRes(
                    typeName = R.string.cable,
                    settingName = R.string.cable_transport_text,
                    color = R.color.vehicle_type_cable_color,
                    deepColor = R.color.grey50,
                    iconHuge = R.drawable.vehicle_type_icon_cableway_28,
                    iconLarge = R.drawable.transit_icon_cableway_large,
                    iconMedium = R.drawable.transit_icon_cableway_medium,
                    arrowLarge = R.drawable.transit_icon_arrow_large_light_gray,
                    arrowMedium = R.drawable.transit_icon_arrow_medium_ligth_gray,
                    circleSmall = R.drawable.transit_icon_circle_small_light_gray
            ),

            UNKNOWN to VehicleTypeRes(
                    typeName = R.string.unknown,
                    settingName = R.string.unknown_transport_text,
                    color = R.color.vehicle_type_unknown_color,
                    deepColor = R.color.grey50,
                    iconHuge = R.drawable.transit_icon_rocket_large,
                    iconLarge = R.drawable.transit_icon_rocket_large,
                    iconMedium = R.drawable.transit_icon_rocket_medium,
                    arrowLarge = R.drawable.transit_icon_arrow_large_light_gray,
                    arrowMedium = R.drawable.transit_icon_arrow_medium_ligth_gray,
                    circleSmall = R.drawable.transit_icon_circle_small_light_gray
            )
    )

    /**
     * Runs once, when the object is initialized. It logs through Timber and never throws, so a
     * mismatch shows up only in logs while lookups keep falling back to UNKNOWN. With the current
     * table neither loop logs anything, since every supported type has an entry and the only extra
     * key, UNKNOWN, is exempted below.
     */
    init {
        // A supported type without an entry would render with the UNKNOWN rocket icons, which is
        // what this loop reports.
        for (type in VehicleType.SUPPORTED_TYPES) {
            if (!typeToVehicleResource.containsKey(type)) {
                Timber.e("No resources provided for supported vehicle type %s", type)
            }
        }
        // UNKNOWN is excluded here because it is outside SUPPORTED_TYPES yet serves as the
        // fallback entry.
        for (type in typeToVehicleResource.keys) {
            if (!VehicleType.SUPPORTED_TYPES.contains(type)
                    && type != VehicleType.UNKNOWN) {
                Timber.e("Resources for vehicle type %s were provided, but won't be used, because that type is not supported", type)
            }
        }
    }

    /**
     * Returns the table entry for the type, or the UNKNOWN entry when there is none. For example,
     * AERO has no entry, so it gets the rocket icons and the unknown_transport_text setting name.
     * requireNotNull turns a missing UNKNOWN entry into an IllegalArgumentException instead of
     * letting a null reach Java callers.
     */
    @JvmStatic
    fun getVehicleTypeRes(type: VehicleType): VehicleTypeRes =
            typeToVehicleResource[type] ?: requireNotNull(typeToVehicleResource[UNKNOWN])

    /**
     * Unlike getVehicleTypeRes, this does not send unsupported types to the rocket. METROBUS
     * shares the bus preview, DOLMUS the minibus one, RAPID_TRAM the tram one and AEROEXPRESS the
     * train one, while AERO and HISTORIC_TRAM have drawables of their own. Every VehicleType
     * constant has a branch, so a constant added to the enum needs one here too.
     */
    @JvmStatic
    fun getRoutePreviewDrawable(vehicleType: VehicleType): Int {
        when (vehicleType) {
            AERO -> return R.drawable.routes_preview_plane
            HISTORIC_TRAM -> return R.drawable.routes_preview_historical_tram
            BUS, METROBUS -> return R.drawable.routes_preview_bus
            MINIBUS, DOLMUS -> return R.drawable.routes_preview_minibus
            TROLLEYBUS -> return R.drawable.routes_preview_trolley
            // UNDERGROUND is the one type with no preview drawable here. Callers must get its icon
            // elsewhere, because passing it throws IllegalArgumentException instead of returning
            // an id.
            UNDERGROUND -> throw IllegalArgumentException("Should use icon provider for underground")
            TRAMWAY, RAPID_TRAM -> return R.drawable.routes_preview_tram
            SUBURBAN, RAILWAY, AEROEXPRESS -> return R.drawable.routes_preview_train
            FERRY, WATER -> return R.drawable.routes_preview_ship
            FUNICULAR -> return R.drawable.routes_preview_funicular
            CABLE -> return R.drawable.routes_preview_cableway
            UNKNOWN -> return R.drawable.routes_preview_rocket
        }
    }

    /**
     * The resources of a type of the older Type enum.
     */
    @JvmStatic
    fun getVehicleTypeRes(type: Type): VehicleTypeRes = getVehicleTypeRes(VehicleType.fromRaw(type.rawType))

    /**
     * The resources of the types (of the older Type enum) that have their own, keyed by type.
     */
    @JvmStatic
    fun getTypeVehicles(): Map<Type, VehicleTypeRes> =
            Type.values().mapNotNull { type ->
                typeToVehicleResource[VehicleType.fromRaw(type.rawType)]?.let { type to it }
            }.toMap()

    /**
     * The type of the raw name, UNKNOWN for a name that is none.
     */
    @JvmStatic
    fun convertStringToType(rawType: String?): Type =
            Type.values().firstOrNull { it.rawType == rawType } ?: Type.UNKNOWN

    /**
     * A null collection gives an empty list rather than null. Otherwise one Type is produced per
     * string, keeping order and duplicates, and each string matching no Type's rawType becomes
     * Type.UNKNOWN, so the result is always as long as the input.
     */
    @JvmStatic
    fun convertStringsToTypes(rawTypes: Collection<String>?): List<Type> =
            rawTypes?.map { convertStringToType(it) } ?: emptyList()

    /**
     * Reads the vehicle's supportedType property as is; no mapping or fallback to UNKNOWN happens
     * here.
     */
    @JvmStatic
    fun getSupportedType(vehicle: Vehicle): VehicleType = vehicle.supportedType
}
