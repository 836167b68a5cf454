package ru.yandex.maps.toolkit.datasync.binding.migration.concrete;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.runtime.auth.Account;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncQueryable;
import ru.yandex.maps.toolkit.datasync.binding.Query;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.migration.DataSyncMigration;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * Migrates common data from anonymous account to logged in user one.
 */
public class CommonFromAnonymousMigration<T> implements DataSyncMigration {
    @NonNull
    private final Query<T> query;

    public CommonFromAnonymousMigration(@NonNull final Query<T> query) {
        this.query = query;
    }

    @NonNull
    @Override
    public final MigrationStreams createStreams(@Nullable final Account oldAccount, @Nullable final Account newAccount,
                                                @NonNull final DataSyncQueryable source) {
        // Runs only when moving from anonymous (no old account) to a logged-in one; every other
        // pair of accounts gets no work.
        if (oldAccount != null || newAccount == null) {
            return MigrationStreams.EMPTY;
        } else {
            final SharedData<T> sharedData = source.getSharedData(query);

            // The anonymous elements, read once before the switch and kept for the import after it
            final Observable<List<T>> remoteElements = sharedData.getItems().take(1).cache();
            // Concatenates the remote elements with the current shared data into one list;
            // duplicates present in both are kept as they are.
            final Single<List<T>> result =
                    Observable.concat(
                            remoteElements.flatMapIterable(elements -> elements),
                            sharedData.getItems().take(1).flatMapIterable(elements -> elements)
                    )
                    .toList()
                    .toSingle();

            // Saves the merged list back through the shared data; completes only after that save.
            final Completable importFlow = result.flatMap(sharedData::addAll).toCompletable();
            // The first stream reads the anonymous elements, the second imports the merged list.
            return new MigrationStreams(remoteElements.toCompletable(), importFlow);
        }
    }
}
