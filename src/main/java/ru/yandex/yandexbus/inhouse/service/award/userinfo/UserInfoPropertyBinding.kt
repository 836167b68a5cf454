/*
 * Maps the user-info records of one collection to property models and back, handing writes to each
 * model's own writeToRecord. Reads pick the model type by the record id, and the query class tells
 * the binding which query type it serves.
 */
package ru.yandex.yandexbus.inhouse.service.award.userinfo

import com.yandex.datasync.Record

import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncBinding
import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncSource
import ru.yandex.maps.toolkit.datasync.binding.util.DataSyncRecords
import ru.yandex.yandexbus.inhouse.service.award.repo.DataSyncRepo

import rx.Single

internal class UserInfoPropertyBinding(source: DataSyncSource, collectionId: String) : DataSyncBinding<UserInfoProperty, DataSyncRepo.UserInfoPropertyQuery>(source, collectionId) {

    override fun getQueryClass(): Class<DataSyncRepo.UserInfoPropertyQuery> {
        return DataSyncRepo.UserInfoPropertyQuery::class.java
    }

    /**
     * Each property decides how it merges, so awards and cards only append while distance
     * overwrites.
     */
    override fun writeModel(record: Record, model: UserInfoProperty) {
        model.writeToRecord(record)
    }

    /**
     * Stored lists are copied into a LinkedHashSet, which keeps their order and drops repeats;
     * each result is an already-finished Single.
     */
    override fun createModel(rec: Record): Single<UserInfoProperty> {
        return when (rec.recordId()) {
            "unlocked_achievement_ids" -> {
                val set = DataSyncRecords.toStringList(rec.fieldAsList("unlocked_achievement_ids"))
                Single.just<UserInfoProperty>(UserInfoPropertyAwards(LinkedHashSet(set)))
            }
            "opened_card_types" -> {
                val set = DataSyncRecords.toStringList(rec.fieldAsList("opened_card_types"))
                Single.just<UserInfoProperty>(UserInfoPropertyCards(LinkedHashSet(set)))
            }
            // Any other record is read as the guidance mode distance
            else -> {
                Single.just<UserInfoProperty>(UserInfoPropertyDistance(rec.fieldAsInteger("guidance_mode_distance")))
            }
        }
    }
}
