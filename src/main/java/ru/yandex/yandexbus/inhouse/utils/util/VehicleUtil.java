/*
 * Copies a vehicle's per-stop arrival estimates onto a list of stop objects, matching them by stop
 * id.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;

public final class VehicleUtil {
    /**
     * Mutates and returns the same allStops list, and a null vehicle leaves it unchanged. If
     * allStops holds duplicate ids, the map keeps only the last one, so only that stop is updated.
     */
    public static List<Hotspot> applyEstimates(Vehicle vehicle, List<Hotspot> allStops) {
        final Map<String, Hotspot> idToStop = new HashMap<>();
        for (Hotspot stop : allStops) {
            idToStop.put(stop.id, stop);
        }

        if (vehicle != null) {
            for (Hotspot stop : vehicle.getRegularStops()) {
                final Hotspot s = idToStop.get(stop.id);
                if (s != null) {
                    s.estimated = stop.estimated;
                }
            }
        }

        return allStops;
    }
}
