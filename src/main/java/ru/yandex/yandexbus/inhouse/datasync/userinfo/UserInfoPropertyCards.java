/*
 * Models opened card types as an ordered set under the record id "opened_card_types". The builder
 * presets that id and an empty set. writeToRecord either writes the whole set as a new list field
 * or, when the field exists, appends only card types the stored list lacks.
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

public abstract class UserInfoPropertyCards extends UserInfoProperty {

    @NonNull
    public abstract LinkedHashSet<String> getCards();

    @Override
    void writeToRecord(@NonNull Record record) {
        // Copying keeps insertion order and lets matches be removed without touching getCards,
        // e.g. cards {x, y} with stored [y] appends x, giving [y, x].
        Set<String> values = new LinkedHashSet<>(getCards());
        if (!record.hasField("opened_card_types")) {
            DataSyncRecords.setStringList(record, "opened_card_types", new ArrayList<>(values));
        } else {
            // append only the values that the record does not hold yet
            List list = record.fieldAsList("opened_card_types");
            for (int i = 0; i < list.size(); i++) {
                // This removes matching entries from a local copy, so getCards keeps every card
                // and only new ones are appended.
                values.remove(list.asString(i));
            }
            for (String val : values) {
                list.append(val);
            }
        }
    }

    /**
     * The fixed record id is set here, so a built instance maps to that record unless the id is
     * reset.
     */
    public static Builder newBuilder() {
        return new $AutoValue_UserInfoPropertyCards.Builder()
                .setRecordId("opened_card_types")
                .setCards(new LinkedHashSet<>());
    }

    public static abstract class Builder extends RecordedModel.Builder<Builder> {

        public abstract Builder setCards(@NonNull LinkedHashSet<String> value);

        public abstract UserInfoPropertyCards build();
    }
}
