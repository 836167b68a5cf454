/*
 * Holds one geofence to monitor: an id, the hotspot it surrounds, a radius and the transition that
 * should fire it. A list of these is passed to GeofencingProvider.monitorGeofences, and no setters
 * exist, so values stay as constructed.
 */
package ru.yandex.yandexbus.inhouse.guidance.geofencing;

import ru.yandex.yandexbus.inhouse.model.Hotspot;

public class GeofenceModel {
    private String id;
    private Hotspot hotspot;
    private int radius;
    private GeofencingProvider.Trigger trigger;

    public GeofenceModel(String id, Hotspot hotspot, int radius, GeofencingProvider.Trigger trigger) {
        this.id = id;
        this.hotspot = hotspot;
        this.radius = radius;
        this.trigger = trigger;
    }

    public Hotspot getHotspot() {
        return hotspot;
    }

    public int getRadius() {
        return radius;
    }

    public GeofencingProvider.Trigger getTrigger() {
        return trigger;
    }

    public String getId() {
        return id;
    }
}
