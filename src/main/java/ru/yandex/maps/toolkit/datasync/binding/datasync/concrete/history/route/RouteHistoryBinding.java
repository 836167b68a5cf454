/*
 * Maps route history items to and from data sync records for DataSyncBinding: createModel builds
 * an item from a record inside a Single, and writeModel copies an item's fields into a record.
 * Times are milliseconds in the model and whole seconds in the record, so any part of a second is
 * dropped on each write.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route;

import android.support.annotation.NonNull;

import com.yandex.datasync.AbsoluteTimestamp;
import com.yandex.datasync.Record;

import java.util.concurrent.TimeUnit;

import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncBinding;
import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncSource;
import ru.yandex.maps.toolkit.datasync.binding.util.DataSyncRecords;

import rx.Single;

/**
 * Route history addresses, one record each: title, description, uri, latitude, longitude and
 * last_used, a timestamp in whole seconds (the item's own, or the time of the write).
 */
public class RouteHistoryBinding extends DataSyncBinding<RouteHistoryItem, RouteHistoryQuery> {

    public RouteHistoryBinding(@NonNull DataSyncSource source, @NonNull String collectionId) {
        super(source, collectionId);
    }

    @NonNull
    @Override
    protected Single<RouteHistoryItem> createModel(@NonNull Record record) {
        // The reads run only when the Single is subscribed, and anything thrown, including the
        // NullPointerException build raises for a null title, reaches the subscriber as the
        // Single's error.
        return Single.fromCallable(() -> RouteHistoryItem.builder()
                .recordId(record.recordId())
                .title(record.fieldAsString("title"))
                .description(DataSyncRecords.getString(record, "description"))
                .uri(DataSyncRecords.getString(record, "uri"))
                .latitude(record.fieldAsDouble("latitude"))
                .longitude(record.fieldAsDouble("longitude"))
                .lastUsed(TimeUnit.SECONDS.toMillis(record.fieldAsTimestamp("last_used").getValue()))
                .build());
    }

    @Override
    protected void writeModel(@NonNull Record record, @NonNull RouteHistoryItem model) {
        record.setField("title", model.getTitle());
        DataSyncRecords.setString(record, "description", model.getDescription());
        DataSyncRecords.setString(record, "uri", model.getUri());
        record.setField("latitude", model.getLatitude());
        record.setField("longitude", model.getLongitude());
        // An item with lastUsed 0, not yet saved, is stamped with the time of the write. For
        // example, 1500000001999 ms is stored as 1500000001 s and reads back as 1500000001000 ms.
        long lastUsed = model.getLastUsed() > 0 ? model.getLastUsed() : System.currentTimeMillis();
        record.setField("last_used", new AbsoluteTimestamp(TimeUnit.MILLISECONDS.toSeconds(lastUsed)));
    }

    @NonNull
    @Override
    public Class<RouteHistoryQuery> getQueryClass() {
        return RouteHistoryQuery.class;
    }
}
