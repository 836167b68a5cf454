/*
 * Maps each vehicle type to the string resource shown for route variants without filters. The map
 * is filled once in a static block and read through getStringResourceId.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import java.util.EnumMap;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.VehicleType;

public class WithoutFiltersResourceProvider {
    /**
     * EnumMap keyed by VehicleType; ten types are mapped, and any type not listed here has no
     * entry.
     */
    private static final EnumMap<VehicleType, Integer> stringResourceIds = new EnumMap<>(VehicleType.class);

    static {
        stringResourceIds.put(VehicleType.MINIBUS, R.string.route_variants_variants_without_filters_minibus);
        stringResourceIds.put(VehicleType.TROLLEYBUS, R.string.route_variants_variants_without_filters_trolleybus);
        stringResourceIds.put(VehicleType.TRAMWAY, R.string.route_variants_variants_without_filters_tramway);
        stringResourceIds.put(VehicleType.RAPID_TRAM, R.string.route_variants_variants_without_filters_rapid_);
        stringResourceIds.put(VehicleType.UNDERGROUND, R.string.route_variants_variants_without_filters_underground);
        stringResourceIds.put(VehicleType.FUNICULAR, R.string.route_variants_variants_without_filters_funicular);
        stringResourceIds.put(VehicleType.CABLE, R.string.route_variants_variants_without_filters_cable);
        stringResourceIds.put(VehicleType.SUBURBAN, R.string.route_variants_variants_without_filters_suburban);
        stringResourceIds.put(VehicleType.FERRY, R.string.route_variants_variants_without_filters_ferry);
        stringResourceIds.put(VehicleType.BUS, R.string.route_variants_variants_without_filters_bus);
    }

    public static int getStringResourceId(VehicleType vehicleType) {
        Integer id = stringResourceIds.get(vehicleType);
        // Unmapped types throw IllegalArgumentException. A null type also finds no entry in the
        // EnumMap, and then toString in the message throws NullPointerException instead.
        if (id == null) {
            throw new IllegalArgumentException("There is no string resource for type " + vehicleType.toString());
        }
        // Unboxed to int; the null check above keeps this from throwing.
        return id;
    }
}
