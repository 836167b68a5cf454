package ru.yandex.maps.toolkit.datasync.binding.migration;

import com.yandex.runtime.auth.Account;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncQueryable;

import rx.Completable;

public interface DataSyncMigration {

    /**
     * Builds the two completables for a change from the old account to the new one; either may be
     * a no-op. The first runs before the new account is bound, the second after.
     */
    MigrationStreams createStreams(Account oldAccount, Account newAccount, DataSyncQueryable db);

    class MigrationStreams {
        /**
         * Shared instance whose two streams complete at once; the fields are mutable, so
         * reassigning them changes it for every user.
         */
        public final static MigrationStreams EMPTY = new MigrationStreams(Completable.complete(), Completable.complete());

        public Completable first;
        public Completable second;

        public MigrationStreams(Completable first, Completable second) {
            this.first = first;
            this.second = second;
        }

    }
}
