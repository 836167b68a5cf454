/*
 * Converts vehicle types to their raw strings and back, singly or over a list, using a lookup
 * table built once from the enum.
 */
package ru.yandex.yandexbus.inhouse.model;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleTypeConverter {

    /**
     * Maps raw string to type; UNKNOWN is left out, and convertToType returns it for any string
     * that has no entry here.
     */
    private static final Map<String, VehicleType> convert = new HashMap<>();

    static {
        for (VehicleType type : VehicleType.values()) {
            if (type != VehicleType.UNKNOWN) {
                // If two types shared a raw string, the later enum constant would overwrite the
                // earlier one.
                convert.put(type.getRawType(), type);
            }
        }
    }

    public static String convertToRawType(VehicleType type) {
        return type.getRawType();
    }

    public static List<String> convertToRawTypes(List<VehicleType> types) {
        // The result keeps the input's order and length.
        return Stream.of(types).map((Function<VehicleType, String>) VehicleTypeConverter::convertToRawType).collect(Collectors.toList());
    }

    public static VehicleType convertToType(String rawType) {
        // An unmatched or null raw string yields UNKNOWN rather than null, since a HashMap accepts
        // a null key lookup.
        return convert.containsKey(rawType) ? convert.get(rawType) : VehicleType.UNKNOWN;
    }

    public static List<VehicleType> convertToTypes(List<String> rawTypes) {
        return Stream.of(rawTypes).map((Function<String, VehicleType>) VehicleTypeConverter::convertToType).collect(Collectors.toList());
    }
}
