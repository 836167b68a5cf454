/*
 * Reads and edits the user's favourite stops through a DataSync SharedData of Stop records, each
 * holding its favourite Transport lines as children. Adding and removing each take a one-shot
 * snapshot of the stored stops and index it by stop id. They then rebuild the current stop's
 * record from StopModel and write it back with add or remove. observeFavoriteTransports flattens
 * every stored stop into one map, so the screen can look up any stop and line pair.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.stop.StopModel;

import rx.Observable;

public class StopOpenDataSync {
    /**
     * Obtained once in the constructor and used by addToFavorites and observeFavoriteTransports;
     * removeFromFavorites fetches its own SharedData for the same query.
     */
    private final SharedData<Stop> stopData;
    private final DataSyncManager dataSyncManager;
    private final StopModel stopModel;


    public StopOpenDataSync(@NonNull DataSyncManager dataSyncManager, @NonNull StopModel stopModel) {
        this.dataSyncManager = dataSyncManager;
        this.stopModel = stopModel;
        this.stopData = dataSyncManager.getSharedData(StopQuery.create());
    }

    public void removeFromFavorites(@NonNull Vehicle vehicle) {
        SharedData<Stop> stopData = dataSyncManager
                .getSharedData(StopQuery.create());

        // take(1) turns the live item stream into a single snapshot, so toMap can complete and the
        // callback runs once; without it toMap would wait for the stream to end. If two stops
        // share an id, toMap keeps the later one.
        stopData.getItems()
                .take(1)
                .flatMap(list -> Observable.from(list))
                .toMap(Stop::getStopId, stop -> stop)
                .subscribe(stops -> removeVehicleFromStops(vehicle, stopData, stops));

    }

    // The whole stop is removed when the vehicle was its only favourite transport.
    void removeVehicleFromStops(@NonNull Vehicle vehicle, SharedData<Stop> stopData, Map<String, Stop> stops) {
        final Stop favStop = stops.get(stopModel.getStopId());

        if (favStop != null) {
            final Map<String, Transport> favTransports = new HashMap<>();
            // Indexing the children by line id lets the vehicle be found and dropped by key;
            // children with a repeated line id collapse into one entry.
            for (final Transport transport : favStop.getChildren()) {
                favTransports.put(transport.getLineId(), transport);
            }

            if (favTransports.containsKey(vehicle.getLineId())) {
                if (favTransports.size() == 1) {
                    stopData
                            .remove(favStop)
                            .subscribe();
                } else {
                    favTransports.remove(vehicle.getLineId());

                    final List<Transport> updatedFavTransports = new ArrayList<>(favTransports.values());
                    final Stop updatedFavStop = favStop.toBuilder()
                            .setChildren(updatedFavTransports)
                            .build();

                    stopData
                            .add(updatedFavStop)
                            .subscribe();
                }
            }
        }
    }

    public void addToFavorites(@NonNull Vehicle vehicle) {
        stopData.getItems()
                .take(1)
                .flatMap(list -> Observable.from(list))
                .toMap(Stop::getStopId, stop -> stop)
                .subscribe(stops -> addVehicleToStops(vehicle, stops));
    }

    void addVehicleToStops(@NonNull Vehicle vehicle, Map<String, Stop> stops) {
        // A missing record means this stop is not a favourite yet, so a new one is built from
        // StopModel's id and point.
        final Stop favStop = stops.get(stopModel.getStopId());
        final Stop.Builder favStopBuilder;

        final Map<String, Transport> favTransports = new HashMap<>();
        if (favStop != null) {
            favStopBuilder = favStop.toBuilder();

            for (final Transport transport : favStop.getChildren()) {
                favTransports.put(transport.getLineId(), transport);
            }
        } else {
            favStopBuilder = Stop.newBuilder()
                    .setStopId(stopModel.getStopId())
                    .setLatitude(stopModel.getPoint().getLatitude())
                    .setLongitude(stopModel.getPoint().getLongitude());
        }
        // Putting by line id makes re-adding a line that is already a favourite replace its entry
        // instead of duplicating it.
        favTransports.put(vehicle.getLineId(), Transport.newBuilder()
                .setTitle(vehicle.getName())
                .setLineId(vehicle.getLineId())
                .setType(Transport.Type.fromApiName(vehicle.getType().name().toLowerCase()))
                .build());

        final List<Transport> updatedFavTransports = new ArrayList<>(favTransports.values());
        final Stop updatedFavStop = favStopBuilder
                .setChildren(updatedFavTransports)
                .build();

        stopData
                .add(updatedFavStop)
                .subscribe();
    }

    // Keys are built with makeKey from the stop id and the transport line id.
    public Observable<Map<String, Transport>> observeFavoriteTransports() {
        return stopData.getItems()
                .startWith(Collections.<Stop>emptyList())
                .map(stops->{
                    final Map<String, Transport> map = new HashMap<>();
                    for (final Stop stop : stops) {
                        for (final Transport transport : stop.getChildren()) {
                            map.put(makeKey(stop.getStopId(), transport.getLineId()), transport);
                        }
                    }
                    return map;
                })
                .startWith(Collections.<String, Transport>emptyMap());
    }


    /**
     * Plain concatenation with no separator, e.g. stop "s1" and line "42" give "s142".
     */
    static String makeKey(String stopId, String transportId){
        return stopId+transportId;
    }
}
