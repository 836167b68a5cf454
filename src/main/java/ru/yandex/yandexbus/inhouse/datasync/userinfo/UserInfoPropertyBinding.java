/*
 * Connects the user-info properties to a DataSync collection. The base binding reads records
 * matching a UserInfoPropertyQuery and hands each to createModel, and writeModel passes storage to
 * the property itself. The record id decides which property type a record becomes.
 */
package ru.yandex.yandexbus.inhouse.datasync.userinfo;

import android.support.annotation.NonNull;

import com.yandex.datasync.Record;

import java.util.LinkedHashSet;

import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncBinding;
import ru.yandex.maps.toolkit.datasync.binding.datasync.DataSyncSource;
import ru.yandex.maps.toolkit.datasync.binding.util.DataSyncRecords;

import rx.Single;

public class UserInfoPropertyBinding extends DataSyncBinding<UserInfoProperty, UserInfoPropertyQuery> {

    public UserInfoPropertyBinding(@NonNull DataSyncSource source, @NonNull String collectionId) {
        super(source, collectionId);
    }

    @NonNull
    @Override
    public Class<UserInfoPropertyQuery> getQueryClass() {
        return UserInfoPropertyQuery.class;
    }

    @NonNull
    @Override
    protected Single<UserInfoProperty> createModel(@NonNull Record record) {
        Single<UserInfoProperty> result;
        // Any record id other than the awards and cards ids is read as a distance from the
        // "guidance_mode_distance" field.
        if (record.recordId().equals("unlocked_achievement_ids")) {
            // Converting the stored list to a LinkedHashSet keeps the stored order and collapses
            // repeated entries, e.g. [a, b, a] becomes {a, b}.
            LinkedHashSet<String> set = new LinkedHashSet<>(DataSyncRecords.toStringList(record.fieldAsList("unlocked_achievement_ids")));
            result = Single.just(UserInfoPropertyAwards.newBuilder().setAwards(set).build());
        } else if (record.recordId().equals("opened_card_types")) {
            LinkedHashSet<String> set = new LinkedHashSet<>(DataSyncRecords.toStringList(record.fieldAsList("opened_card_types")));
            result = Single.just(UserInfoPropertyCards.newBuilder().setCards(set).build());
        } else {
            long distance = record.fieldAsInteger("guidance_mode_distance");
            result = Single.just(UserInfoPropertyDistance.newBuilder().setDistance(distance).build());
        }
        return result;
    }

    @Override
    protected void writeModel(@NonNull Record record, @NonNull UserInfoProperty model) {
        model.writeToRecord(record);
    }
}
