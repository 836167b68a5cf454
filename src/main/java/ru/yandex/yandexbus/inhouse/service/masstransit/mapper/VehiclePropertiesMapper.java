/*
 * Converts MapKit vehicle property flags into a set of app VehicleProperty values. A static
 * EnumMap pairs each supported property with a getter on Vehicle.Properties. toVehicleProperties
 * walks that map, keeps the entries whose getter returns Boolean.TRUE, and collects their keys
 * into an EnumSet.
 */
package ru.yandex.yandexbus.inhouse.service.masstransit.mapper;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.yandex.mapkit.transport.masstransit.Vehicle;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.model.VehicleProperty;

import rx.functions.Func1;

public class VehiclePropertiesMapper {

    /**
     * Any entry added to this map is picked up by toVehicleProperties with no other change.
     */
    public static final EnumMap<VehicleProperty, Func1<Vehicle.Properties, Boolean>> propertyGetters;

    static {
        propertyGetters = new EnumMap<>(VehicleProperty.class);
        propertyGetters.put(VehicleProperty.BIKES_ALLOWED, Vehicle.Properties::getBikesAllowed);
        propertyGetters.put(VehicleProperty.LOW_FLOOR, Vehicle.Properties::getLowFloor);
        propertyGetters.put(VehicleProperty.WEELCHAIR_ACESSIBLE, Vehicle.Properties::getWheelchairAccessible);
    }

    public static EnumSet<VehicleProperty> toVehicleProperties(Vehicle.Properties properties) {
        // A null properties object yields an empty set rather than an error.
        if (properties == null) {
            return EnumSet.noneOf(VehicleProperty.class);
        }
        return Stream.of((Map<VehicleProperty, ?>) propertyGetters)
                .filter(entry -> hasProperty(properties, entry))
                .map(Map.Entry<VehicleProperty, ?>::getKey)
                .collect(Collectors.toCollection(VehiclePropertiesMapper::newPropertySet));
    }

    private static boolean hasProperty(Vehicle.Properties properties, Map.Entry entry) {
        // Comparing against Boolean.TRUE makes a getter that returns null count as absent, the
        // same as false.
        return Boolean.TRUE.equals(((Func1)entry.getValue()).call(properties));
    }

    /**
     * Used as the collector's supplier so the result is an EnumSet, which iterates in enum
     * declaration order.
     */
    private static EnumSet<VehicleProperty> newPropertySet() {
        return EnumSet.noneOf(VehicleProperty.class);
    }

}
