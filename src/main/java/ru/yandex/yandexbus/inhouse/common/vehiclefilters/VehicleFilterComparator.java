/*
 * Orders vehicle types by their position in allFilters.
 */
package ru.yandex.yandexbus.inhouse.common.vehiclefilters;

import java.util.Comparator;
import java.util.List;

import ru.yandex.yandexbus.inhouse.model.VehicleType;

public class VehicleFilterComparator implements Comparator<VehicleType> {

    private static final List<VehicleType> order = SelectedVehicleFiltersUsecase.allFilters;

    public static final VehicleFilterComparator INSTANCE = new VehicleFilterComparator();

    @Override
    public int compare(VehicleType o1, VehicleType o2) {
        return compareTypes(o1, o2);
    }

    public static int compareTypes(VehicleType filter1, VehicleType filter2) {
        // Types missing from the list get index -1 and sort first: AERO vs MINIBUS gives -1 - 0 =
        // -1; BUS vs FERRY gives 5 - 6 = -1.
        return order.indexOf(filter1) - order.indexOf(filter2);
    }
}
