/*
 * Orders vehicles by arrival by passing each one's arrival to the shared ArrivalComparator.
 */
package ru.yandex.yandexbus.inhouse.model;

import java.util.Comparator;

public final class VehicleByArrivalComparator implements Comparator<Vehicle> {

    public static final VehicleByArrivalComparator INSTANCE = new VehicleByArrivalComparator();
    private static final ArrivalComparator comparator = ArrivalComparator.INSTANCE;

    private VehicleByArrivalComparator() {
    }

    @Override
    public int compare(Vehicle lhs, Vehicle rhs) {
        // A null vehicle is passed on as a null arrival, leaving all null ordering to
        // ArrivalComparator.
        return comparator.compare(lhs != null ? lhs.getArrival() : null,
                rhs != null ? rhs.getArrival() : null);
    }
}
