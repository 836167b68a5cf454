/*
 * Models the unlocked achievement ids as an ordered set held under the record id
 * "unlocked_achievement_ids". newBuilder starts with that id and an empty set. writeToRecord
 * merges the set into a Record's list field, creating the field when it is absent and otherwise
 * appending only ids the list lacks.
 */
package ru.yandex.yandexbus.inhouse.datasync.userinfo;

import android.support.annotation.NonNull;

import com.yandex.datasync.List;
import com.yandex.datasync.Record;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import ru.yandex.maps.toolkit.datasync.binding.datasync.RecordedModel;
import ru.yandex.maps.toolkit.datasync.binding.util.DataSyncRecords;

public abstract class UserInfoPropertyAwards extends UserInfoProperty {

    @NonNull
    public abstract LinkedHashSet<String> getAwards();

    @Override
    void writeToRecord(@NonNull Record record) {
        // The copy keeps insertion order and drops duplicates, e.g. awards {a, b} against a stored
        // list [b, c] appends only a, giving [b, c, a].
        Set<String> values = new LinkedHashSet<>(getAwards());
        if (!record.hasField("unlocked_achievement_ids")) {
            DataSyncRecords.setStringList(record, "unlocked_achievement_ids", new ArrayList<>(values));
        } else {
            // append only the values that the record does not hold yet
            List list = record.fieldAsList("unlocked_achievement_ids");
            for (int i = 0; i < list.size(); i++) {
                // This removes matching ids from a local copy of the set, so getAwards
                // keeps every award after a merge.
                values.remove(list.asString(i));
            }
            for (String val : values) {
                list.append(val);
            }
        }
    }

    /**
     * The fixed record id is set here, so callers only supply awards.
     */
    public static Builder newBuilder() {
        return new $AutoValue_UserInfoPropertyAwards.Builder()
                .setRecordId("unlocked_achievement_ids")
                .setAwards(new LinkedHashSet<>());
    }

    public static abstract class Builder extends RecordedModel.Builder<Builder> {

        public abstract Builder setAwards(@NonNull LinkedHashSet<String> value);

        public abstract UserInfoPropertyAwards build();
    }
}
