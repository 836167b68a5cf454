/*
 * Exposes the badge flag as a property backed by storage under the "ydrive" key. Reads of the
 * current value come straight from storage, and every value offered for emission is saved there
 * first.
 */
package ru.yandex.yandexbus.inhouse.coachmark;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.storage.Storage;

public class YDriveBadge {

    private final Storage storage;

    public YDriveBadge(Storage storage) {
        this.storage = storage;
    }

    private BehaviorSubjectProperty<Boolean> badgeProperty = new BehaviorSubjectProperty<Boolean>() {
        @Override
        @NonNull
        protected Boolean currentValue() {
            return readBadgeValue();
        }

        @NonNull
        public Boolean readBadgeValue() {
            return storage.getBoolean("ydrive");
        }

        // Persists each value and returns true for every one, so no value is filtered out here.
        @Override
        protected boolean shouldEmit(@NonNull Boolean value) {
            storage.setBoolean("ydrive", value);
            return true;
        }
    };

    public Property<Boolean> getBadgeProperty() {
        return badgeProperty;
    }
}
