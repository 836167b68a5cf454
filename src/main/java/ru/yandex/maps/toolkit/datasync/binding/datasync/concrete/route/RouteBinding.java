/*
 * Converts favourite routes to and from data sync records for DataSyncBinding. createModel reads a
 * record inside a Single and turns created from seconds into milliseconds, and writeModel writes
 * the route's strings back. The model's createdAt is never written: created is set once from the
 * clock on the first write to a record and kept on every later write.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route;

import android.support.annotation.NonNull;

import com.yandex.datasync.AbsoluteTimestamp;
import com.yandex.datasync.Record;

import java.util.concurrent.TimeUnit;

import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncBinding;
import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncSource;
import ru.yandex.maps.toolkit.datasync.binding.util.DataSyncRecords;

import rx.Single;

/**
 * Favourite routes, one record each: uri, title, departure_name, destination_name and created, a
 * timestamp in whole seconds set by the first write.
 */
public class RouteBinding extends DataSyncBinding<Route, RouteQuery> {

    public RouteBinding(@NonNull DataSyncSource source, @NonNull String collectionId) {
        super(source, collectionId);
    }

    @NonNull
    @Override
    protected Single<Route> createModel(@NonNull Record record) {
        return Single.fromCallable(() -> Route.builder()
                .recordId(record.recordId())
                .uri(record.fieldAsString("uri"))
                // An empty title is not written (DataSyncRecords.setString skips it): it reads back empty.
                .title(record.hasField("title") ? record.fieldAsString("title") : "")
                .departureName(DataSyncRecords.getString(record, "departure_name"))
                .destinationName(DataSyncRecords.getString(record, "destination_name"))
                .createdAt(TimeUnit.SECONDS.toMillis(record.fieldAsTimestamp("created").getValue()))
                .build());
    }

    @Override
    protected void writeModel(@NonNull Record record, @NonNull Route model) {
        // uri goes straight to setField, unlike the optional strings, because a built Route always
        // has one.
        record.setField("uri", model.getUri());
        DataSyncRecords.setString(record, "title", model.getTitle());
        DataSyncRecords.setString(record, "departure_name", model.getDepartureName());
        DataSyncRecords.setString(record, "destination_name", model.getDestinationName());
        // Checking the record keeps the first save time through later edits; for example, a first
        // save at 1700000000500 ms stores 1700000000 s, and a later rename leaves it.
        if (!record.hasField("created")) {
            record.setField("created", new AbsoluteTimestamp(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())));
        }
    }

    @NonNull
    @Override
    public Class<RouteQuery> getQueryClass() {
        return RouteQuery.class;
    }
}
