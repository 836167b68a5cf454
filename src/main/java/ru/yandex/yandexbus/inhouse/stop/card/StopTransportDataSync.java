/*
 * Keeps the DataSync list of saved stops in step with one stop card. It can add or remove a
 * vehicle's line for this StopModel's entry, update the entry's coordinates, and observe the
 * synced stops. Each change first finds the stop by id in one emission of the items stream. It
 * then writes back a Stop record built from a line-id-to-Transport map, so the record holds at
 * most one Transport per line id.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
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

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.functions.Actions;
import rx.internal.util.UtilityFunctions;

import timber.log.Timber;

public class StopTransportDataSync {

    private final StopModel stopModel;
    private final SharedData<Stop> stopData;

    public StopTransportDataSync(DataSyncManager dataSyncManager, StopModel stopModel) {
        this.stopModel = stopModel;
        // One SharedData for the stop query is fetched up front and used by every read and write
        // in this object.
        this.stopData = dataSyncManager.getSharedData(StopQuery.create());
    }

    /**
     * onErrorComplete swallows errors from both the lookup and the update, so callers never see a
     * failure.
     */
    public final Completable removeVehicle(Vehicle vehicle) {
        return findStop(stopModel.getStopId())
                .flatMapCompletable(stop -> removeVehicleFromStop(vehicle, stop))
                .onErrorComplete(UtilityFunctions.alwaysTrue());
    }

    private Completable removeVehicleFromStop(Vehicle vehicle, Stop foundStop) {
        if (foundStop == null) { return Completable.complete(); }

        Map<String, Transport> lineIdToTransport = indexTransportsByLine(foundStop);
        // Lines are matched by line id; if the vehicle's line isn't saved, nothing is written.
        if (!lineIdToTransport.containsKey(vehicle.getLineId())) { return Completable.complete(); }

        lineIdToTransport.remove(vehicle.getLineId());
        // The old record is removed first and re-added with the remaining transports only if any
        // are left. Removing the only saved line deletes the stop entry entirely.
        Completable update = stopData.remove(foundStop).andThen(lineIdToTransport.values().isEmpty()
                ? Completable.complete()
                : Completable.fromSingle(stopData.add(foundStop.toBuilder()
                                                 .setChildren(new ArrayList<>(lineIdToTransport.values()))
                                                 .build())));
        // Failures are logged here before removeVehicle swallows them.
        return update.doOnError(e -> logRemoveError(e));
    }

    private static void logRemoveError(Throwable e) {
        Timber.i(e, "Failed to remove transport from favorites");
    }


    public final Completable addVehicle(Vehicle vehicle) {
        return findStop(stopModel.getStopId())
                .flatMapCompletable(stop -> addVehicleToStop(vehicle, stop))
                .onErrorComplete(UtilityFunctions.alwaysTrue());
    }

    private Completable addVehicleToStop(Vehicle vehicle, Stop foundStop) {
        // With no saved entry an empty map is used, so the first vehicle creates a new Stop
        // record.
        Map<String, Transport> lineIdToTransport = foundStop != null
                ? indexTransportsByLine(foundStop)
                : new HashMap<>();

        // Adding a line that is already saved completes without writing, so repeated adds change
        // nothing.
        if (lineIdToTransport.containsKey(vehicle.getLineId())) { return Completable.complete(); }

        Stop.Builder updatedStopBuilder;
        if (foundStop != null) {
            updatedStopBuilder = foundStop.toBuilder();
        } else {
            // A new record gets the stop id and, when the model has a point, its coordinates; a
            // null point leaves latitude and longitude unset.
            updatedStopBuilder = Stop.newBuilder().setStopId(stopModel.getStopId());
            Point point = stopModel.getPoint();
            if (point != null) {
                updatedStopBuilder = updatedStopBuilder.setLatitude(point.getLatitude())
                        .setLongitude(point.getLongitude());
            }
        }
        // The Transport type is looked up by the lower-cased enum name of the vehicle's supported
        // type.
        lineIdToTransport.put(vehicle.getLineId(),
                Transport.newBuilder()
                         .setTitle(vehicle.getName())
                         .setLineId(vehicle.getLineId())
                         .setType(Transport.Type.fromApiName(vehicle.getSupportedType().name().toLowerCase()))
                         .build());

        Stop newStop = updatedStopBuilder.setChildren(new ArrayList<>(lineIdToTransport.values())).build();
        return Completable.fromSingle(stopData.add(newStop));
    }

    public final Observable<SyncedStopTransport> observeSyncedTransport() {
        return stopData.getItems().map(SyncedStopTransport::new);
    }

    /**
     * Unlike addVehicle and removeVehicle, this does not suppress errors; they reach the
     * subscriber.
     */
    public final Completable updateLocation(Point point) {
        return findStop(stopModel.getStopId())
                .flatMapCompletable(stop -> updateStopLocation(point, stop));
    }

    private Completable updateStopLocation(Point point, Stop foundStop) {
        // Only a stop that is already saved gets new coordinates; an unsaved stop is left as is.
        if (foundStop != null) {
            Stop newStop = foundStop.toBuilder()
                               .setLatitude(point.getLatitude())
                               .setLongitude(point.getLongitude())
                               .build();
            return Completable.fromSingle(stopData.add(newStop));
        }
        return Completable.complete();
    }

    /**
     * Only the first emission of the items stream is used, so each lookup sees one snapshot. A
     * stream that completes empty makes the Single fail with NoSuchElementException.
     */
    private Single<Stop> findStop(String stopId) {
        return stopData.getItems()
                       .first()
                       .map(stops -> findStopById(stopId, stops))
                       .toSingle();
    }

    /**
     * Returns null when no stop id matches; the callers treat null as "not saved".
     */
    private static Stop findStopById(String stopId, List<Stop> stops) {
        for (Stop stop : stops) {
            if (stop.getStopId().equals(stopId)) { return stop; }
        }
        return null;
    }

    /**
     * A later transport with the same line id overwrites an earlier one.
     */
    private static Map<String, Transport> indexTransportsByLine(Stop stop) {
        Map<String, Transport> lineIdToTransport = new HashMap<>();
        for (Transport transport : stop.getChildren()) {
            lineIdToTransport.put(transport.getLineId(), transport);
        }
        return lineIdToTransport;
    }
}
