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
import rx.internal.operators.OperatorReplay;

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
    public final MigrationStreams migrate(@Nullable final Account oldAccount, @Nullable final Account newAccount,
                                          @NonNull final DataSyncQueryable source) {
        // Runs only when moving from anonymous (no old account) to a logged-in one; every other
        // pair of accounts gets no work.
        if (oldAccount != null || newAccount == null) {
            return MigrationStreams.EMPTY;
        } else {
            final SharedData sharedData = source.sharedData(query);

            // Shared between the returned upload stream and the merged result below
            final Observable remoteElements = OperatorReplay.f(sharedData.data().i()
                    .e(elements -> sharedData.storage().put(Observable.just(elements))))
                    .c(1);
            // Concatenates the remote elements with the current shared data into one list;
            // duplicates present in both are kept as they are.
            final Single result =
                    Observable.b(
                            remoteElements.e(elements -> Observable.a((Iterable) (List) elements)),
                            sharedData.data().i().e(elements -> Observable.a((Iterable) (List) elements))
                    )
                    .n()
                    .c();

            // Saves the merged list back through the shared data; completes only after that save.
            final Completable importFlow =
                    Completable.a(Single.a(result.a(elements -> sharedData.save((List) elements))));
            // The first stream uploads the remote elements to storage, the second imports the
            // merged list.
            return new MigrationStreams(Completable.a(remoteElements), importFlow);
        }
    }
}
