/*
 * Reads and edits the synced favorite stops for the single stop a card shows, where each saved
 * Stop holds a list of Transport entries keyed here by line id. addToFavorites and
 * removeFromFavorites each read the stored stops, find the one whose id equals the card stop's id,
 * rebuild its transport list and write it back through SharedData. getFavoriteTransports flattens
 * every saved stop into one map keyed by favoriteKey. The add path and the favorites stream share
 * the stopData handle opened in the constructor, while the remove path asks the manager for its
 * own handle on every call.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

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

public class StopCardDataSync {

    private final DataSyncManager dataSyncManager;
    final StopModel stopModel;
    final SharedData<Stop> stopData;

    public StopCardDataSync(@NonNull DataSyncManager dataSyncManager,
                            @NonNull StopModel stopModel) {
        this.dataSyncManager = dataSyncManager;
        this.stopModel = stopModel;
        // Opened once, so addToFavorites and getFavoriteTransports use the same handle for as long
        // as this object lives.
        stopData = dataSyncManager.getSharedData(StopQuery.create());
    }

    public void removeFromFavorites(@NonNull Vehicle vehicle) {
        final SharedData<Stop> stopDao = dataSyncManager.getSharedData(StopQuery.create());
        stopDao.getData().e(1).f(models -> Observable.a((Iterable<Stop>) models))
                .a(Stop::getId, stop -> stop)
                .c(stops -> {
                    Stop favStop = stops.get(stopModel.getStopId());
                    if (favStop != null) {
                        Map<String, Transport> favTransports = new HashMap<>();
                        for (Transport transport : favStop.getTransports()) {
                            favTransports.put(transport.getLineId(), transport);
                        }

                        // If the stop is not saved or the line is not among its transports,
                        // nothing is written. If the line is the stop's only transport, the whole
                        // stop record is deleted; otherwise the stop is rewritten without that
                        // line, so lines {A, B} minus A leaves a stop with just B.
                        if (favTransports.containsKey(vehicle.getLineId())) {
                            if (favTransports.size() == 1) {
                                //deleting stop
                                stopDao.remove(favStop).c();
                            } else {
                                // deleting transport
                                favTransports.remove(vehicle.getLineId());
                                // The list is rebuilt from HashMap values, so the stored transport
                                // order may change after a write.
                                List<Transport> updatedFavTransports = new ArrayList<>(favTransports.values());
                                Stop updatedFavStop = favStop.toBuilder().transports(updatedFavTransports).build();
                                stopDao.put(updatedFavStop).a();
                            }
                        }
                    }
                });
    }

    public void addToFavorites(@NonNull Vehicle vehicle) {
        stopData.getData().e(1).f(models -> Observable.a((Iterable<Stop>) models))
                .a(Stop::getId, stop -> stop)
                .c(stops -> {
                    Stop favStop = stops.get(stopModel.getStopId());
                    Stop.Builder favStopBuilder;
                    Map<String, Transport> favTransports = new HashMap<>();
                    // An existing stop keeps its fields and current transports; a new one is
                    // seeded with the card stop's id and coordinates.
                    if (favStop != null) {
                        favStopBuilder = favStop.toBuilder();
                        for (Transport transport : favStop.getTransports()) {
                            favTransports.put(transport.getLineId(), transport);
                        }
                    } else {
                        favStopBuilder = Stop.builder()
                                .stopId(stopModel.getStopId())
                                .latitude(stopModel.getPosition().getLatitude())
                                .longitude(stopModel.getPosition().getLongitude());
                    }
                    // Re-adding a line that is already saved replaces its entry, because the map
                    // is keyed by line id. The type is the vehicle enum name in lower case, so a
                    // constant named ABC is passed as "abc".
                    Transport transport = Transport.builder()
                            .name(vehicle.getName())
                            .lineId(vehicle.getLineId())
                            .type(Transport.Type.fromString(vehicle.getType().name().toLowerCase()))
                            .build();
                    favTransports.put(vehicle.getLineId(), transport);
                    List<Transport> updatedFavTransports = new ArrayList<>(favTransports.values());
                    Stop updatedFavStop = favStopBuilder.transports(updatedFavTransports).build();
                    stopData.put(updatedFavStop).a();
                });
    }

    public Observable<Map<String, Transport>> getFavoriteTransports() {
        return stopData.getData()
                .d(Collections.emptyList())
                .h(stops -> {
                    // Stops or transports that give an equal key overwrite earlier entries in this
                    // map.
                    Map<String, Transport> vehicleNameTransportMap = new HashMap<>();
                    for (Stop stop : (List<Stop>) stops) {
                        for (Transport transport : stop.getTransports()) {
                            vehicleNameTransportMap.put(favoriteKey(stop.getId(), transport.getLineId()), transport);
                        }
                    }
                    return vehicleNameTransportMap;
                })
                .d(Collections.emptyMap());
    }

    // Key of a favorite transport at a given stop
    static String favoriteKey(String stopId, String transportId) {
        // Plain concatenation with no separator: stop "s1" and line "42" give "s142".
        return stopId + transportId;
    }
}
