package ru.yandex.yandexbus.inhouse.migration

import com.yandex.runtime.auth.Account
import ru.yandex.maps.toolkit.datasync.binding.DataSyncQueryable
import ru.yandex.maps.toolkit.datasync.binding.migration.DataSyncMigration
import ru.yandex.yandexbus.inhouse.datasync.places.PlaceQuery
import ru.yandex.yandexbus.inhouse.datasync.places.PlaceRecord
import rx.Completable
import rx.Single

class PlaceMigration : DataSyncMigration {

    override fun createStreams(
        fromAccount: Account?,
        toAccount: Account?,
        queryable: DataSyncQueryable
    ): DataSyncMigration.MigrationStreams {
        val query = queryable.getSharedData<PlaceRecord, PlaceQuery>(PlaceQuery.ALL)
        //we don't synchronize data on logout
        if (toAccount == null) {
            return DataSyncMigration.MigrationStreams.EMPTY
        }

        // The chained calls on the query run after the logout check, so they happen only when
        // streams are returned.
        query.sync().subscribe({ }, { })

        // Both sources must complete before the query's final step runs; the zipped values are
        // thrown away.
        val loginStream = Single.zip(query.getItems().first().toSingle(), query.getItems().first().toSingle(), { _, _ -> null })
            .flatMapCompletable { query.sync() }
        val logoutStream = Completable.complete()

        return DataSyncMigration.MigrationStreams(logoutStream, loginStream)
    }
}
