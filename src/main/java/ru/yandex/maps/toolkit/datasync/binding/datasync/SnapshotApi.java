/*
 * Snapshot operations on the collection picked by a query, returned as unsubscribed Rx values.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import java.util.List;

import rx.Completable;
import rx.Single;

interface SnapshotApi<T extends RecordedModel> {

    Single<T> add(DataSyncQuery<T> query, T item);

    Single<List<T>> addAll(DataSyncQuery<T> query, List<T> items);

    Completable clear(DataSyncQuery<T> query);

    Completable remove(DataSyncQuery<T> query, T item);

    Completable sync(DataSyncQuery<T> query);

}
