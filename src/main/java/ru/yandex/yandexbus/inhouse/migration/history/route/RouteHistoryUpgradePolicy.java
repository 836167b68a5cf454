/*
 * After login, copies legacy route search history from SQLite into synced route history, but only
 * when upgrading from a version below 3. Each SearchAddressHistory row becomes a RouteHistoryItem.
 * The address name becomes the title, the creation time becomes lastUsed, and the coordinates are
 * kept. A null or empty description becomes an empty string.
 */
package ru.yandex.yandexbus.inhouse.migration.history.route;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryQuery;
import ru.yandex.yandexbus.inhouse.migration.UpgradePolicy;
import ru.yandex.yandexbus.inhouse.migration.UpgradeStage;
import ru.yandex.yandexbus.inhouse.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.inhouse.utils.util.SQLUtil;

import timber.log.Timber;

public class RouteHistoryUpgradePolicy implements UpgradePolicy {

    private final SQLiteOpenHelper dbHelper;
    private final DataSyncManager dataSyncManager;

    public RouteHistoryUpgradePolicy(SQLiteOpenHelper dbHelper,
                                     DataSyncManager dataSyncManager) {
        this.dbHelper = dbHelper;
        this.dataSyncManager = dataSyncManager;
    }

    /**
     * TextUtils.isEmpty treats null as empty, so the builder never receives a null description.
     */
    private static RouteHistoryItem toRouteHistoryItem(SearchAddressHistory h) {
        return RouteHistoryItem.builder()
                .description(TextUtils.isEmpty(h.description) ? "" : h.description)
                .lastUsed(h.dateCreate)
                .title(h.addressName)
                .latitude(h.latitude)
                .longitude(h.longitude)
                .build();
    }

    @Override
    public final UpgradeStage getStage() {
        return UpgradeStage.AFTER_LOGIN;
    }

    @Override
    public final void upgrade(int previousVersion, int currentVersion) {
        // A previous version of 2 migrates; 3 or above skips. A fresh install reporting 0 also
        // migrates.
        if (previousVersion >= 3) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // Every legacy row is read and converted before anything is written, so the list is
            // complete before the database is closed.
            List<RouteHistoryItem> routes = Stream.of(SQLUtil.getSearchAddressHistory(db))
                    .map(RouteHistoryUpgradePolicy::toRouteHistoryItem)
                    .collect(Collectors.toList());
            // addAll is subscribed without callbacks; the routes list is already built, so closing
            // the database in finally does not affect it.
            dataSyncManager.getSharedData(RouteHistoryQuery.create())
                    .addAll(routes)
                    .subscribe();
        } catch (SQLException ex) {
            // The failure is logged and swallowed, so the upgrade sequence continues without the
            // legacy history.
            Timber.e(ex, "failed to upgrade legacy route history");
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }
}
