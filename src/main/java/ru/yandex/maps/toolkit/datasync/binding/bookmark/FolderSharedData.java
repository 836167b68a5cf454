/*
 * Adapts a FolderApi and externally supplied Rx streams to the SharedData contract for folders.
 * Add, addAll, remove, clear and sync each delegate one-to-one to the matching api call and return
 * its Single or Completable unchanged. Reads come from the data stream given at construction,
 * which observe can put behind a sync.
 */
package ru.yandex.maps.toolkit.datasync.binding.bookmark;

import android.support.annotation.NonNull;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncEvent;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.error.DataSyncException;

import rx.Completable;
import rx.Observable;
import rx.Single;

class FolderSharedData implements SharedData<Folder> {
    @NonNull
    private final FolderApi api;

    @NonNull
    private final Observable<List<Folder>> data;
    @NonNull
    private final Observable<DataSyncException> errors;
    @NonNull
    private final Observable<DataSyncEvent> controlEvents;

    public FolderSharedData(@NonNull FolderApi api,
                          @NonNull Observable<List<Folder>> data,
                          @NonNull Observable<DataSyncException> errors,
                          @NonNull Observable<DataSyncEvent> controlEvents) {
        this.api = api;
        this.data = data;
        this.errors = errors;
        this.controlEvents = controlEvents;
    }

    @NonNull
    @Override
    public Single<Folder> add(@NonNull Folder folder) {
        return api.addFolder(folder);
    }

    @NonNull
    @Override
    public Single<List<Folder>> addAll(@NonNull List<Folder> folder) {
        return api.addFolders(folder);
    }

    @NonNull
    @Override
    public Completable remove(@NonNull Folder folder) {
        return api.removeFolder(folder);
    }

    @NonNull
    @Override
    public Completable clear() {
        return api.clearFolders();
    }

    @NonNull
    @Override
    public Completable sync() {
        return api.syncFolders();
    }

    @NonNull
    @Override
    public Observable<List<Folder>> getItems() {
        return data;
    }

    @NonNull
    @Override
    public Observable<List<Folder>> observe(boolean forceReload) {
        // With forceReload, the returned stream first subscribes to sync and switches to data only
        // after sync completes. If sync fails, the error ends the stream and data is never
        // subscribed.
        return forceReload ? sync().andThen(data) : data;
    }

}
