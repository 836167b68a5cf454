/*
 * Maps a vehicle type to its Android resources: a filter label string, and a filter icon that for
 * underground also depends on the city id. Several types share one icon, while every handled type
 * has its own label. Both methods throw IllegalArgumentException for a type they do not list, so a
 * new VehicleType constant needs a case in each switch.
 */
package ru.yandex.yandexbus.inhouse.common.vehiclefilters;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.VehicleType;

public class ResourceExtractor {

    /**
     * Each handled type maps to a distinct label resource, whatever the city.
     */
    public static int getStringResource(VehicleType vehicleType) {
        // A null type throws NullPointerException here, as Java switches on enums do.
        switch (vehicleType) {
            case BUS:
                return R.string.vehicle_filters_types_bus;
            case MINIBUS:
                return R.string.vehicle_filters_types_minibus;
            case TROLLEYBUS:
                return R.string.vehicle_filters_types_trolleybus;
            case TRAMWAY:
                return R.string.vehicle_filters_types_tramway;
            case UNDERGROUND:
                return R.string.vehicle_filters_types_underground;
            case RAILWAY:
                return R.string.vehicle_filters_types_railway;
            case WATER:
                return R.string.vehicle_filters_types_water;
            case FUNICULAR:
                return R.string.vehicle_filters_types_funicular;
            case CABLE:
                return R.string.vehicle_filters_types_cable;
            case AERO:
                return R.string.vehicle_filters_types_aero;
            case METROBUS:
                return R.string.vehicle_filters_types_metrobus;
            case DOLMUS:
                return R.string.vehicle_filters_types_dolmus;
            case HISTORIC_TRAM:
                return R.string.vehicle_filters_types_historic_tram;
            case RAPID_TRAM:
                return R.string.vehicle_filters_types_rapid_tram;
            case SUBURBAN:
                return R.string.vehicle_filters_types_suburban;
            case AEROEXPRESS:
                return R.string.vehicle_filters_types_aeroexpress;
            case FERRY:
                return R.string.vehicle_filters_types_ferry;
            // Reached by any constant not listed above, with its name in the message.
            default:
                throw new IllegalArgumentException("Can't find string resource for vehicle filter: " + vehicleType.name());
        }
    }

    /**
     * cityId is read only for UNDERGROUND; every other type ignores it.
     */
    public static int getDrawableResource(VehicleType vehicleType, int cityId) {
        switch (vehicleType) {
            // Related types share icons: METROBUS uses the bus icon, DOLMUS the minibus icon,
            // RAPID_TRAM the tram icon, SUBURBAN and AEROEXPRESS the train icon, FERRY the ship
            // icon.
            case BUS:
            case METROBUS:
                return R.drawable.vehicle_filter_type_bus;
            case MINIBUS:
            case DOLMUS:
                return R.drawable.vehicle_filter_type_mini_bus;
            case TROLLEYBUS:
                return R.drawable.filter_route_icon_trolley;
            case TRAMWAY:
            case RAPID_TRAM:
                return R.drawable.filter_route_icon_tram;
            case UNDERGROUND:
                // Each listed city id selects its own metro icon, for example 19 gives
                // filter_route_icon_metro_spb; any unlisted id, such as 42, falls through to the
                // msk icon.
                switch (cityId) {
                    case 5: //NN
                        return R.drawable.filter_route_icon_metro_nn;
                    case 3: //NSK
                        return R.drawable.filter_route_icon_metro_nsk;
                    case 19: //SPB
                        return R.drawable.filter_route_icon_metro_spb;
                    case 7: //EKB
                        return R.drawable.filter_route_icon_metro_ekb;
                    case 1: //KZN
                        return R.drawable.filter_route_icon_metro_kazan;
                    case 81: //SAM
                        return R.drawable.filter_route_icon_metro_samara;
                    case 26: //MINSK
                        return R.drawable.filter_route_icon_metro_minsk;
                    case 27: //Алматы
                        return R.drawable.filter_route_icon_metro_almaty;
                    // Id 6 takes the same default branch as any unlisted id.
                    case 6:   //MSK
                    default:
                        return R.drawable.filter_route_icon_metro_msk;
                }
            // No case can fall into this one from above, because the inner switch's default always
            // returns.
            case RAILWAY:
            case SUBURBAN:
            case AEROEXPRESS:
                return R.drawable.filter_route_icon_train;
            case WATER:
            case FERRY:
                return R.drawable.filter_route_icon_ship;
            case FUNICULAR:
                return R.drawable.filter_route_icon_funicular;
            case CABLE:
                return R.drawable.filter_route_icon_cableway;
            case AERO:
                return R.drawable.filter_route_icon_plain;
            case HISTORIC_TRAM:
                return R.drawable.filter_route_icon_historical_tram;
            default:
                throw new IllegalArgumentException("Can't find drawable resource for vehicle filter: " + vehicleType.name());
        }
    }
}
