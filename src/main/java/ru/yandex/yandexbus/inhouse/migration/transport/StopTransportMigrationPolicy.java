/*
 * Migrates favourite stops and their favourite vehicles from local SQL tables into datasync after
 * login, for upgrades from versions below 2. For each stored stop, the policy reads its favourite
 * vehicle IDs and asks MasstransitService for the stop's hotspot. When the hotspot arrives, it
 * keeps only the hotspot's vehicles whose thread ID is among those IDs and adds each one through
 * FavouriteStopTransportHelper. A failed hotspot request is logged for that stop alone.
 */
package ru.yandex.yandexbus.inhouse.migration.transport;

import android.support.annotation.NonNull;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.activity.ApplicationManager;
import ru.yandex.yandexbus.inhouse.datasync.favourite.stop.FavouriteStopTransportHelper;
import ru.yandex.yandexbus.inhouse.migration.MigrationPolicy;
import ru.yandex.yandexbus.inhouse.migration.MigrationStage;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.db.StoredStop;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.utils.util.FuncTools;
import ru.yandex.yandexbus.inhouse.utils.util.SQLUtil;

import timber.log.Timber;

public class StopTransportMigrationPolicy implements MigrationPolicy {

    @NonNull
    private final ApplicationManager applicationManager;

    public StopTransportMigrationPolicy(@NonNull ApplicationManager applicationManager) {
        this.applicationManager = applicationManager;
    }

    @NonNull
    @Override
    public MigrationStage getStage() {
        return MigrationStage.AFTER_LOGIN;
    }

    @Override
    public void migrate(int oldVersion, int newVersion) {
        // For example, oldVersion 1 migrates, while 2 or higher skips the whole loop; newVersion
        // is not used.
        if (oldVersion < 2) {
            DataSyncManager dataSyncManager = applicationManager.getDataSyncManager();
            MasstransitService masstransitService = applicationManager.getMasstransitService();
            List<StoredStop> oldStops = SQLUtil.getStoredStops();

            for (final StoredStop stop : oldStops) {
                // Copying into a HashSet drops duplicate IDs and gives constant-time lookups
                // during filtering. Being final, it can be captured by the callback below.
                final Set<String> favouriteVehicleIds = new HashSet<>(SQLUtil.getFavouriteVehicleIds(stop.stopId));

                // Every stop issues its own request. The success callback migrates that stop's
                // hotspot, and the error callback only logs, leaving the requests for other stops
                // unaffected.
                masstransitService.getStopHotspot(stop.stopId)
                        .a(hotspot -> migrateStop(hotspot, favouriteVehicleIds, dataSyncManager),
                                error -> Timber.b(error, "Failed to migrate user favourite stops and transports to datasync"));
            }
        }
    }

    /**
     * Static and package-private, it needs no policy instance, and a fresh helper is built on
     * every call. If no vehicle matches, nothing is added.
     */
    static void migrateStop(@NonNull Hotspot hotspot, @NonNull Set<String> favouriteVehicleIds,
                                    @NonNull DataSyncManager dataSyncManager) {
        FavouriteStopTransportHelper helper = new FavouriteStopTransportHelper(dataSyncManager);
        List<Vehicle> oldVehicles = filterFavouriteVehicles(hotspot.transport, favouriteVehicleIds);

        for (Vehicle oldVehicle : oldVehicles) {
            helper.addVehicle(hotspot, oldVehicle);
        }
    }

    private static List<Vehicle> filterFavouriteVehicles(@NonNull List<Vehicle> vehicles, @NonNull Set<String> threadIds) {
        // Each vehicle's threadId is the key matched against the set. This means the IDs read from
        // the favourites table are compared as thread IDs.
        return FuncTools.filter(vehicles, threadIds, it -> it.threadId);
    }

}
