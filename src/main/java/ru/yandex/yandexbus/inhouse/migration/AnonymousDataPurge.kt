/*
 * Provides a data sync migration that wipes local data when no account is present. createStreams
 * returns a pair of Completables. With a null account, the second one clears the shared data of
 * each listed query; otherwise both complete at once.
 */
package ru.yandex.yandexbus.inhouse.migration

import com.yandex.runtime.auth.Account
import ru.yandex.maps.toolkit.datasync.binding.DataSyncQueryable
import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncQuery
import ru.yandex.maps.toolkit.datasync.binding.datasync.RecordedModel
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryQuery
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search.SearchHistoryQuery
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.RouteQuery
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.TransportQuery
import ru.yandex.maps.toolkit.datasync.binding.migration.DataSyncMigration
import ru.yandex.yandexbus.inhouse.datasync.places.PlaceQuery
import ru.yandex.yandexbus.inhouse.service.award.repo.DataSyncRepo
import rx.Completable

object AnonymousDataPurge : DataSyncMigration {
    /**
     * These are the data sets cleared when the account is null.
     */
    private val queries = listOf(
            SearchHistoryQuery.create(),
            RouteHistoryQuery.create(),
            StopQuery.create(),
            TransportQuery.create(),
            RouteQuery.create(),
            DataSyncRepo.allPropertiesQuery,
            PlaceQuery.getInstance())
    /**
     * A shared pair of already completed streams, reused for every call with a non-null account.
     */
    private val noAccountStreams = DataSyncMigration.MigrationStreams(Completable.complete(), Completable.complete())

    override fun createStreams(oldAccount: Account?, account: Account?, queryable: DataSyncQueryable): DataSyncMigration.MigrationStreams {
        return if (account == null) {
            val warnings = Completable.complete();
            val errors = queries.map {
                // The unchecked cast lets each differently typed query fit one getSharedData call,
                // and clear returns a Completable per query.
                queryable.getSharedData<RecordedModel, DataSyncQuery<RecordedModel>>(it as DataSyncQuery<RecordedModel>).clear()
            }.let { Completable.merge(it) }
            DataSyncMigration.MigrationStreams(warnings, errors)
        } else {
            noAccountStreams
        }
    }
}
