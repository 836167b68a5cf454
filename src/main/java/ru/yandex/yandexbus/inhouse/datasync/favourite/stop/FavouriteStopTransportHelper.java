/*
 * Adds a vehicle line as a child transport of a favourite stop in synced storage.
 * addVehicleToFavouriteStop reads one snapshot of the stored stops and indexes it by stop id.
 * saveVehicleToStop then either extends the stored stop with that id or builds a new one from the
 * hotspot's id and coordinates, and writes the result back. Children are keyed by line id, so
 * adding a vehicle that is already on the stop replaces its entry instead of duplicating it.
 */
package ru.yandex.yandexbus.inhouse.datasync.favourite.stop;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;

import rx.Observable;
import rx.functions.Func1;

public class FavouriteStopTransportHelper {

    @NonNull
    private final DataSyncManager dataSyncManager;

    public FavouriteStopTransportHelper(@NonNull DataSyncManager dataSyncManager) {
        this.dataSyncManager = dataSyncManager;
    }

    public final void addVehicleToFavouriteStop(@NonNull Hotspot bookmark, @NonNull Vehicle vehicle) {
        SharedData<Stop> stopSharedData = dataSyncManager.getSharedData(StopQuery.create());
        // take(1) uses only the first emitted list, so one call leads to exactly one save. toMap
        // keys stops by id, and if two stops share an id the later one is kept.
        stopSharedData.getItems().take(1)
                .flatMap(Observable::from)
                .toMap(Stop::getStopId, (Func1<Stop, Stop>) stop -> stop)
                .subscribe(stopMap -> saveVehicleToStop(bookmark, vehicle, stopSharedData, stopMap));
    }

    private static void saveVehicleToStop(Hotspot bookmark,
                                          Vehicle vehicle,
                                          SharedData<Stop> stopSharedData,
                                          Map<String, Stop> stopMap) {
        // The bookmark's id is the stop id, so a previously saved stop for this hotspot is found
        // here. Otherwise the lookup gives null and a fresh stop is built below.
        Stop previousStop = stopMap.get(bookmark.id);
        Map<String, Transport> transportMap = new HashMap<>();
        Stop.Builder stopBuilder;
        if (previousStop != null) {
            stopBuilder = previousStop.toBuilder();
            for (Transport transport : previousStop.getChildren())
                transportMap.put(transport.getLineId(), transport);
        } else {
            stopBuilder = Stop.newBuilder()
                    .setStopId(bookmark.id)
                    .setLatitude(bookmark.point.getLatitude())
                    .setLongitude(bookmark.point.getLongitude());
        }
        // The enum name is lower-cased with Locale.US so the result does not depend on the device
        // locale before it is resolved as an API type name.
        String transportAlgorithms = VehicleTypes.getSupportedType(vehicle).name().toLowerCase(Locale.US);
        Transport.Type transportType = Transport.Type.fromApiName(transportAlgorithms);
        // The vehicle id becomes the line id and the map key, so an existing child with the same
        // line id is overwritten.
        transportMap.put(vehicle.getId(), Transport.newBuilder().setTitle(vehicle.getName()).setLineId(vehicle.getId()).setType(transportType).build());
        Stop newStop = stopBuilder.setChildren(new ArrayList<>(transportMap.values())).build();
        // subscribe() only starts the write; its result and any error are not observed.
        stopSharedData.add(newStop).subscribe();
    }
}
