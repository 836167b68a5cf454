package ru.yandex.yandexbus.inhouse.guidance.geofencing;

public interface GeofencingProvider {

    /**
     * Geofence transition kinds: entering the area, staying inside it, or leaving it.
     */
    enum Trigger {
        ENTER, DWELL, EXIT
    }

}
