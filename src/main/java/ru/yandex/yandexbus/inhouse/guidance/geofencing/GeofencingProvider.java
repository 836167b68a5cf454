/*
 * Contract for monitoring a list of geofences through an Observable of Hotspot values. Trigger
 * names which transition a geofence reacts to.
 */
package ru.yandex.yandexbus.inhouse.guidance.geofencing;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.Hotspot;

import rx.Observable;

public interface GeofencingProvider {

    Observable<Hotspot> monitorGeofences(List<GeofenceModel> geofenceModels);

    enum Trigger {
        ENTER, DWELL, EXIT
    }

}
