/*
 * Builds coachmark state objects over one SharedPreferences instance. It creates a single
 * CarshareSettingsHint whose Storage is a SharedPreferencesStorage named "carshare_settings_hint",
 * so every caller shares one hint object and its persisted flag.
 */
package ru.yandex.yandexbus.inhouse.coachmark;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.storage.SharedPreferencesStorage;
import ru.yandex.yandexbus.inhouse.storage.Storage;

public class CoachmarkHelper {
    @NonNull
    private final SharedPreferences preferences;

    private final CarshareSettingsHint carshareSettingsHint;

    public CoachmarkHelper(@NonNull final SharedPreferences preferences) {
        this.preferences = preferences;
        carshareSettingsHint = new CarshareSettingsHint(createStorage("carshare_settings_hint"));
    }

    /**
     * Returns the instance created in the constructor on every call.
     */
    public CarshareSettingsHint getCarshareSettingsHint() {
        return carshareSettingsHint;
    }

    private Storage createStorage(final String name) {
        return new SharedPreferencesStorage(name, preferences);
    }
}
