/*
 * Defines two fixed vehicle-type lists: the six default filters, and all filters, which is the
 * defaults followed by four extra types.
 */
package ru.yandex.yandexbus.inhouse.common.vehiclefilters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.yandex.yandexbus.inhouse.model.VehicleType;

public class SelectedVehicleFiltersUsecase {

    public static final List<VehicleType> defaultFilters = Arrays.asList(
            VehicleType.MINIBUS,
            VehicleType.SUBURBAN,
            VehicleType.TROLLEYBUS,
            VehicleType.UNDERGROUND,
            VehicleType.TRAMWAY,
            VehicleType.BUS);

    public static final List<VehicleType> allFilters = new ArrayList<>();

    static {
        // Runs after defaultFilters is set, so allFilters starts with it; positions in this list
        // set the sort order used by VehicleFilterComparator.
        allFilters.addAll(defaultFilters);
        allFilters.addAll(Arrays.asList(VehicleType.FERRY, VehicleType.RAPID_TRAM, VehicleType.FUNICULAR, VehicleType.CABLE));
    }

}
