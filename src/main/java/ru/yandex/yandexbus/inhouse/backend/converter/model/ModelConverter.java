/*
 * Turns parsed XML threads, geo collections and vehicles, and a list of stops, into the app's
 * ThreadResponse, Vehicle and Hotspot models. Both thread converters use one rule: a thread that
 * has a polyline adds its points to one shared points list, and a thread without one becomes a
 * stop. convertHotspots also drops stops outside the visible region. The methods keep no state, so
 * calls can come in any order.
 */
package ru.yandex.yandexbus.inhouse.backend.converter.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.map.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.ThreadResponse;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.VehicleFactoryKt;
import ru.yandex.yandexbus.inhouse.model.VehicleProperty;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.simplexml.XmlThread;
import ru.yandex.yandexbus.inhouse.model.simplexml.XmlVehicle;
import ru.yandex.yandexbus.utils.util.GeoUtil;

public final class ModelConverter {

    /**
     * Builds a stop from a thread that has no polyline, keyed by the thread's stopId and carrying
     * its name and point.
     */
    private static Hotspot toHotspot(@NonNull XmlThread thread) {
        Hotspot hotspot = new Hotspot(thread.stopId);
        hotspot.name = thread.name;
        hotspot.point = thread.point;
        return hotspot;
    }

    /**
     * The returned lists are always fresh and never null, so an empty input gives a response with
     * two empty lists.
     */
    public final ThreadResponse convertThreads(@NonNull List<XmlThread> threads) {
        ThreadResponse response = new ThreadResponse();
        response.points = new ArrayList<>();
        response.stops = new ArrayList<>();

        for (XmlThread thread : threads) {
            // A thread goes to exactly one list. For example, threads with 4-point and 3-point
            // polylines plus one without a polyline give 7 points and 1 stop.
            if (thread.polyline != null) {
                // Points from all threads are concatenated in input order into one flat list, with
                // no marker where one polyline ends.
                Collections.addAll(response.points, thread.polyline.points);
            } else {
                response.stops.add(toHotspot(thread));
            }
        }

        return response;
    }

    /**
     * Copies the collection's id, name, type and bounds, then splits its threads by the same
     * polyline rule as convertThreads.
     */
    public final ThreadResponse convertGeoCollection(@NonNull XmlThread.XmlGeoObjectCollection geoCollection) {
        ThreadResponse response = new ThreadResponse();
        response.id = geoCollection.id;
        response.name = geoCollection.name;
        response.type = geoCollection.type;
        response.boundingBox = geoCollection.boundedBy;
        response.points = new ArrayList<>();
        response.stops = new ArrayList<>();

        // Sized to the input count. Essential stops carry only id and name, with no point.
        response.essentialStops = new ArrayList<>(geoCollection.essentialStops.size());
        for (XmlThread.XmlStop stop : geoCollection.essentialStops) {
            Hotspot essentialStop = new Hotspot(stop.id);
            essentialStop.name = stop.name;
            response.essentialStops.add(essentialStop);
        }

        for (XmlThread thread : geoCollection.threads) {
            if (thread.polyline != null) {
                Collections.addAll(response.points, thread.polyline.points);
            } else {
                response.stops.add(toHotspot(thread));
            }
        }

        return response;
    }

    /**
     * A vehicle of the vehicle response with its next stops; each stop's arrival as
     * Hotspot.estimated gives it ("yyyy-MM-dd'T'HH:mm:ssZ"). The response names no line apart from
     * the thread.
     */
    public final Vehicle convertVehicle(@NonNull XmlVehicle vehicle) {
        final List<Hotspot> stops = new ArrayList<>();
        for (XmlVehicle.XmlStop stop : vehicle.stops) {
            final Hotspot hotspot = new Hotspot(stop.id);
            hotspot.name = stop.name;
            hotspot.point = stop.position;
            // A stop without an ETA keeps Hotspot's default estimated value.
            if (stop.eta != null) {
                hotspot.estimated = VehicleFactoryKt.vehicleEstimationDate(stop.eta.getTime());
            }
            stops.add(hotspot);
        }
        // The types list wins when present; otherwise the single type is wrapped so both type
        // lookups below get a list.
        final List<String> rawTypes = vehicle.types != null ? vehicle.types : Collections.singletonList(vehicle.type);
        // threadId fills both the second and fourth arguments. Properties start as an empty set,
        // and the remaining optional fields are null.
        return new Vehicle(vehicle.vehicleId, vehicle.threadId, vehicle.name, vehicle.threadId, VehicleType.Companion.fromRaw(rawTypes),
                VehicleType.Companion.tryToFindFirstKnownType(rawTypes), null, stops, EnumSet.noneOf(VehicleProperty.class), null, null, null, null);
    }

    /**
     * The stops of the hotspots response that lie in the visible region, with id, name and point.
     */
    public final List<Hotspot> convertHotspots(@Nullable List<ru.yandex.yandexbus.model.Hotspot> hotspots, @NonNull VisibleRegion visibleRegion) {
        // A null input list gives an empty result rather than null.
        final List<Hotspot> result = new ArrayList<>();
        if (hotspots != null) {
            for (ru.yandex.yandexbus.model.Hotspot stop : hotspots) {
                // Stops outside the visible region are skipped, so the result can be shorter than
                // the input.
                if (GeoUtil.isInSpan(stop.point, visibleRegion)) {
                    final Hotspot hotspot = new Hotspot(stop.id);
                    hotspot.name = stop.name;
                    hotspot.point = stop.point;
                    result.add(hotspot);
                }
            }
        }
        return result;
    }
}
