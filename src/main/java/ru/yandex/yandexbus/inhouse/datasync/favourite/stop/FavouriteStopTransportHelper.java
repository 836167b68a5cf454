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
        SharedData<Stop> stopSharedData = dataSyncManager.a(StopQuery.a());
        stopSharedData.c().b(1)
                .e(Observable::a)
                .a(Stop::b, (Func1<Stop, Stop>) stop -> stop)
                .c(stopMap -> saveVehicleToStop(bookmark, vehicle, stopSharedData, stopMap));
    }

    /**
     * Merges the vehicle into the stop saved under the bookmark id, or creates that stop from the
     * bookmark's id and coordinates when none exists yet.
     */
    private static void saveVehicleToStop(Hotspot bookmark,
                                          Vehicle vehicle,
                                          SharedData<Stop> stopSharedData,
                                          Map<String, Stop> stopMap) {
        Stop previousStop = stopMap.get(bookmark.id);
        Map<String, Transport> transportMap = new HashMap<>();
        Stop.Builder stopBuilder;
        if (previousStop != null) {
            stopBuilder = previousStop.i();
            // Existing transports are keyed by id so that adding a vehicle already on the stop
            // replaces it rather than duplicating it.
            for (Transport transport : previousStop.g())
                transportMap.put(transport.d(), transport);
        } else {
            stopBuilder = Stop.h()
                    .b(bookmark.id)
                    .a(bookmark.point.getLatitude())
                    .b(bookmark.point.getLongitude());
        }
        // Locale.US keeps lower-casing independent of the device locale, so the type name always
        // maps to the same Transport.Type.
        String transportAlgorithms = VehicleTypes.getSupportedType(vehicle).name().toLowerCase(Locale.US);
        Transport.Type transportType = Transport.Type.a(transportAlgorithms);
        // Keyed by vehicle id: adding the same vehicle twice leaves one entry, updated to the
        // latest name and type.
        transportMap.put(vehicle.id, Transport.f().b(vehicle.name).c(vehicle.id).a(transportType).a());
        // The transport list order follows HashMap iteration, not insertion order.
        Stop newStop = stopBuilder.b(new ArrayList<>(transportMap.values())).a();
        stopSharedData.a(newStop).b();
    }
}
