/*
 * Turns a stream of hotspot lists into one list of geofence models, using two strategies that
 * differ only in the radius and trigger chosen for each hotspot. Every hotspot from every emitted
 * list is flattened, mapped through createGeofence and collected by toList, which emits a single
 * list only after the source completes, or an empty list if nothing arrived. Each geofence id is
 * the constant name followed by the hotspot id, so one hotspot gets distinct ids under the two
 * strategies.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import java.util.List;

import ru.yandex.yandexbus.inhouse.guidance.geofencing.GeofenceModel;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.GeofencingProvider;
import ru.yandex.yandexbus.inhouse.model.Hotspot;

import rx.Observable;

enum GeofenceTransformer implements Observable.Transformer<List<Hotspot>, List<GeofenceModel>> {
    /**
     * Launching geofences use a fixed radius of 1200 and a DWELL trigger for every hotspot,
     * whatever its type.
     */
    TO_LAUNCHING_GEOFENCES {
        @Override
        int getRadius(Hotspot hotspot) {
            return 1200;
        }

        @Override
        GeofencingProvider.Trigger getTrigger(Hotspot hotspot) {
            return GeofencingProvider.Trigger.DWELL;
        }
    },
    TO_WARNING_GEOFENCES {
        @Override
        protected int getRadius(Hotspot hotspot) {
            // Only railway (radius 1000, DWELL) and urban (radius 150, EXIT) types are accepted;
            // any other type throws, and the exception reaches subscribers as an error from the
            // map step. A null type throws NullPointerException from the string switch.
            switch (hotspot.type) {
                case "railway":
                    return 1000;
                case "urban":
                    return 150;
                default:
                    throw new UnsupportedOperationException(name() + " can work only with railway and urban hotspots");
            }
        }

        @Override
        GeofencingProvider.Trigger getTrigger(Hotspot hotspot) {
            switch (hotspot.type) {
                case "railway":
                    return GeofencingProvider.Trigger.DWELL;
                case "urban":
                    return GeofencingProvider.Trigger.EXIT;
                default:
                    throw new UnsupportedOperationException(name() + " can work only with railway and urban hotspots");
            }
        }
    };

    @Override
    public Observable<List<GeofenceModel>> call(Observable<List<Hotspot>> sourceObservable) {
        return toGeofences(sourceObservable);
    }

    public Observable<List<GeofenceModel>> toGeofences(Observable<List<Hotspot>> sourceObservable) {
        return sourceObservable.flatMap(list -> Observable.from(list)).map(hotspot -> createGeofence(hotspot)).toList();
    }

    final GeofenceModel createGeofence(Hotspot hotspot) {
        return new GeofenceModel(buildGeofenceId(hotspot), hotspot, getRadius(hotspot), getTrigger(hotspot));
    }

    private String buildGeofenceId(Hotspot hotspot) {
        return name() + hotspot.id;
    }

    abstract int getRadius(Hotspot hotspot);

    abstract GeofencingProvider.Trigger getTrigger(Hotspot hotspot);
}
