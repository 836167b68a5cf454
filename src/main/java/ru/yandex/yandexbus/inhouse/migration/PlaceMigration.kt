package ru.yandex.yandexbus.inhouse.migration

import com.yandex.runtime.auth.Account
import ru.yandex.maps.toolkit.datasync.binding.DataSyncQueryable
import ru.yandex.maps.toolkit.datasync.binding.migration.DataSyncMigration
import ru.yandex.yandexbus.inhouse.datasync.places.PlaceQuery
import rx.Completable
import rx.Single

class PlaceMigration : DataSyncMigration {

    override fun getMigrationStreams(
        fromAccount: Account?,
        toAccount: Account?,
        queryable: DataSyncQueryable
    ): DataSyncMigration.MigrationStreams {
        val query = queryable.query(PlaceQuery.ALL)
        // The chained calls on the query run before the logout check, so they happen even when no
        // streams are returned.
        query.b().b()

        //we don't synchronize data on logout
        if (toAccount == null) {
            return DataSyncMigration.MigrationStreams.EMPTY
        }

        // Both sources must complete before the query's final step runs; the zipped values are
        // thrown away.
        val loginStream = Single.zip(query.c().i().c(), query.c().i().c(), { _, _ -> null })
            .flatMapCompletable { query.b() }
        val logoutStream = Completable.a()

        return DataSyncMigration.MigrationStreams(logoutStream, loginStream)
    }
}
