package ru.yandex.yandexbus.inhouse.backend.converter.model;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.ThreadResponse;
import ru.yandex.yandexbus.inhouse.model.simplexml.XmlThread;

public final class ModelConverter {

    /**
     * Builds a stop hotspot from a thread that has no polyline, carrying its stop id, name and
     * point.
     */
    private static Hotspot toHotspot(@NonNull XmlThread thread) {
        Hotspot hotspot = new Hotspot(thread.stopId);
        hotspot.name = thread.name;
        hotspot.point = thread.point;
        return hotspot;
    }

    /**
     * Threads with a polyline add their points, in input order, to one flat list; threads without
     * one become stops. An empty input gives two empty lists, never null.
     */
    public final ThreadResponse convertThreads(@NonNull List<XmlThread> threads) {
        ThreadResponse response = new ThreadResponse();
        response.points = new ArrayList<>();
        response.stops = new ArrayList<>();

        for (XmlThread thread : threads) {
            if (thread.polyline != null) {
                Collections.addAll(response.points, thread.polyline.points);
            } else {
                response.stops.add(toHotspot(thread));
            }
        }

        return response;
    }

    public final ThreadResponse convertGeoCollection(@NonNull XmlThread.XmlGeoObjectCollection geoCollection) {
        ThreadResponse response = new ThreadResponse();
        response.id = geoCollection.id;
        response.name = geoCollection.name;
        response.type = geoCollection.type;
        response.boundingBox = geoCollection.boundedBy;
        response.points = new ArrayList<>();
        response.stops = new ArrayList<>();

        // Essential stops carry only id and name, with no point. The list is presized to the
        // source count.
        response.essentialStops = new ArrayList<>(geoCollection.essentialStops.size());
        for (XmlThread.XmlStop stop : geoCollection.essentialStops) {
            Hotspot essentialStop = new Hotspot(stop.id);
            essentialStop.name = stop.name;
            response.essentialStops.add(essentialStop);
        }

        // Same split as convertThreads: polyline threads feed points, the rest feed stops.
        for (XmlThread thread : geoCollection.threads) {
            if (thread.polyline != null) {
                Collections.addAll(response.points, thread.polyline.points);
            } else {
                response.stops.add(toHotspot(thread));
            }
        }

        return response;
    }
}
