/*
 * Copies the locally stored search-address route history into the route history datasync
 * collection during the after-login migration stage. It runs only when upgrading from a version
 * below 3. Each SQL row is mapped field by field into a RouteHistoryItem, and the whole list goes
 * to a single saveAll call.
 */
package ru.yandex.yandexbus.inhouse.migration.history.route;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryQuery;
import ru.yandex.yandexbus.inhouse.activity.ApplicationManager;
import ru.yandex.yandexbus.inhouse.migration.MigrationPolicy;
import ru.yandex.yandexbus.inhouse.migration.MigrationStage;
import ru.yandex.yandexbus.inhouse.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.inhouse.utils.util.SQLUtil;

public class RouteHistoryMigrationPolicy implements MigrationPolicy {

    @NonNull
    private final ApplicationManager applicationManager;

    public RouteHistoryMigrationPolicy(@NonNull ApplicationManager applicationManager) {
        this.applicationManager = applicationManager;
    }

    @NonNull
    @Override
    public MigrationStage getStage() {
        return MigrationStage.AFTER_LOGIN;
    }

    @Override
    public void migrate(int oldVersion, int newVersion) {
        // Only upgrades from a version below 3 copy the history, so oldVersion 2 migrates while
        // oldVersion 3 or higher leaves datasync untouched; newVersion is never consulted.
        if (oldVersion < 3) {
            DataSyncManager dataSyncManager = applicationManager.getDataSyncManager();
            // A null or empty description becomes an empty string, and the other fields, including
            // dateCreate as the item date, are copied unchanged. An empty local history yields an
            // empty list, which is still passed on.
            List<SearchAddressHistory> localRouteHistory = SQLUtil.getSearchAddressHistory();
            // Convert locally stored route history into datasync items
            List<RouteHistoryItem> datasyncHistory = Stream.a(localRouteHistory)
                    .a(history -> RouteHistoryItem.builder()
                            .description(TextUtils.isEmpty(history.description) ? "" : history.description)
                            .date(history.dateCreate)
                            .name(history.addressName)
                            .latitude(history.latitude)
                            .longitude(history.longitude)
                            .build())
                    .a(Collectors.a());

            // The converted items are handed over as one list rather than saved one by one.
            dataSyncManager.sharedData(RouteHistoryQuery.create())
                    .saveAll(datasyncHistory)
                    .a();
        }
    }
}
