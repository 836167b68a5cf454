/*
 * Moves a user's favourite stops and the vehicles chosen for them from local SQLite tables into
 * the DataSync-backed favourites, during the upgrade stage that runs after login. upgrade skips
 * installs coming from version 2 or later and takes the first emitted user. upgradeLegacyStops
 * then reads that user's stored stops and the vehicle ids stored for each one. For each stop it
 * fetches the current hotspot, and upgradeStopTransports adds to that favourite stop those of the
 * hotspot's vehicles that match the stored ids by thread id. The database is opened and closed
 * inside upgradeLegacyStops, while each hotspot result is handled in its own subscription
 * callback.
 */
package ru.yandex.yandexbus.inhouse.migration.transport;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.datasync.favourite.stop.FavouriteStopTransportHelper;
import ru.yandex.yandexbus.inhouse.migration.UpgradePolicy;
import ru.yandex.yandexbus.inhouse.migration.UpgradeStage;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.db.StoredStop;
import ru.yandex.yandexbus.inhouse.service.auth.User;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.utils.util.FuncTools;
import ru.yandex.yandexbus.inhouse.utils.util.SQLUtil;

import timber.log.Timber;

public class StopTransportUpgradePolicy implements UpgradePolicy {

    private final SQLiteOpenHelper databaseHelper;
    private final DataSyncManager dataSyncManager;
    private final MasstransitService masstransitService;
    private final UserManager userManager;

    public StopTransportUpgradePolicy(SQLiteOpenHelper databaseHelper, DataSyncManager dataSyncManager,
                                      MasstransitService masstransitService, UserManager userManager) {
        this.databaseHelper = databaseHelper;
        this.dataSyncManager = dataSyncManager;
        this.masstransitService = masstransitService;
        this.userManager = userManager;
    }

    @Override
    public final UpgradeStage getStage() {
        // Runs in the after-login stage because the migration reads rows keyed by a user.
        return UpgradeStage.AFTER_LOGIN;
    }

    @Override
    public final void upgrade(int oldVersion, int newVersion) {
        // Only installs upgrading from below version 2 are migrated: oldVersion 1 proceeds, while
        // 2 or 5 returns at once; newVersion is not consulted.
        if (oldVersion >= 2) return;
        // first() takes a single user emission, so one upgrade call migrates once and does not
        // react to later user changes.
        userManager.users()
                .first()
                .subscribe(this::upgradeLegacyStops);
    }

    private void upgradeLegacyStops(User u) {
        SQLiteDatabase db = null;

        try {
            db = databaseHelper.getWritableDatabase();
            List<StoredStop> stops = SQLUtil.getStoredStops(db, u);
            for (StoredStop stop : stops) {
                // Copying the stored ids into a set gives membership tests for the filter below,
                // and duplicate ids collapse into one.
                Set<String> transportIds = new HashSet<>(SQLUtil.getVehicleIdsForStop(db, u, stop.stopId));
                // Each stop gets its own hotspot request, so a failed request is logged and skips
                // only that stop.
                masstransitService
                        .fetchHotspot(stop.stopId)
                        .subscribe(hotspot -> upgradeStopTransports(transportIds, hotspot), StopTransportUpgradePolicy::logUpgradeError);
            }
        } catch (SQLException e) {
            // A database error thrown inside the loop ends it, so stops after the failing one are
            // not migrated.
            Timber.e(e, "failed to upgrade legacy stops");
        } finally {
            if (db != null) db.close();
        }
    }

    private static String getThreadId(Vehicle vehicle) {
        return vehicle.getThreadId();
    }

    private void upgradeStopTransports(Set<String> oldTransportIds, Hotspot hotspot) {
        FavouriteStopTransportHelper helper = new FavouriteStopTransportHelper(dataSyncManager);
        // Matches each hotspot vehicle by its thread id, not its vehicle id, against the stored
        // ids.
        List<Vehicle> vehicles = FuncTools.filterByMappedSet(hotspot.transport, oldTransportIds, StopTransportUpgradePolicy::getThreadId);
        for (Vehicle v : vehicles) {
            helper.addVehicleToFavouriteStop(hotspot, v);
        }
    }

    /**
     * Error callback for a hotspot request; it only logs, so a failed stop is not retried.
     */
    private static void logUpgradeError(Throwable throwable) {
        Timber.e(throwable, "Failed to upgrade user favourite stops and transports to datasync");
    }

}
