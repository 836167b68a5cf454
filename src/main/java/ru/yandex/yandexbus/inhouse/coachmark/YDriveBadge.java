package ru.yandex.yandexbus.inhouse.coachmark;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.common.util.BooleanProperty;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.storage.Storage;

public class YDriveBadge {

    private final Storage storage;

    public YDriveBadge(Storage storage) {
        this.storage = storage;
    }

    /**
     * Reads and writes go straight to storage under the key "ydrive", so the stored value, not the
     * in-memory default of false, is what getValue returns.
     */
    private BooleanProperty badgeProperty = new BooleanProperty(false) {
        @Override
        @NonNull
        public Object getValue() {
            return readBadgeValue();
        }

        @NonNull
        public Boolean readBadgeValue() {
            return storage.getBoolean("ydrive");
        }

        @Override
        public void setValue(@NonNull Boolean value) {
            storage.setBoolean("ydrive", value);
            // Calls super after persisting, keeping storage updated before the base property runs
            // its own handling.
            super.setValue(value);
        }
    };

    public Property<Boolean> getBadgeProperty() {
        return badgeProperty;
    }
}
