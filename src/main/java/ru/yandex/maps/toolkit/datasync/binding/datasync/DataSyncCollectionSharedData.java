/*
 * Shared data for one DataSyncQuery: reads come from a given items observable, and each add,
 * addAll, remove, clear and sync call goes to the snapshot API with the same query. Nothing runs
 * when these methods are called; work starts only when the returned Rx values are subscribed.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncEvent;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.error.DataSyncException;

import rx.Completable;
import rx.Observable;
import rx.Single;

class DataSyncCollectionSharedData<T extends RecordedModel> implements SharedData<T> {

    private final DataSyncQuery<T> query;
    private final Observable<List<T>> items;
    private final Observable<DataSyncException> errors;
    private final Observable<DataSyncEvent> events;
    private final SnapshotApi<T> snapshotApi;


    public DataSyncCollectionSharedData(DataSyncQuery<T> query, Observable<List<T>> items, Observable<DataSyncException> errors, Observable<DataSyncEvent> events, SnapshotApi<T> snapshotApi) {
        this.query = query;
        this.items = items;
        this.errors = errors;
        this.events = events;
        this.snapshotApi = snapshotApi;
    }

    @Override
    public final Observable<List<T>> getItems() {
        // Gives the same observable as observe(false), with no sync first.
        return items;
    }

    @Override
    public final Observable<List<T>> observe(boolean syncFirst) {
        if (syncFirst) {
            // With syncFirst, items are subscribed only after the sync completes; if the sync
            // fails, the error ends the stream and no items come through.
            return sync().andThen(items);
        } else {
            return items;
        }
    }

    @Override
    public final Single<T> add(T item) {
        // The query tells the snapshot API which collection to write to; the Single yields the
        // item as the API returns it.
        return snapshotApi.add(query, item);
    }

    @Override
    public final Single<List<T>> addAll(List<T> items) {
        return snapshotApi.addAll(query, items);
    }

    @Override
    public final Completable clear() {
        return snapshotApi.clear(query);
    }

    @Override
    public final Completable remove(T item) {
        return snapshotApi.remove(query, item);
    }

    @Override
    public final Completable sync() {
        return snapshotApi.sync(query);
    }

}
