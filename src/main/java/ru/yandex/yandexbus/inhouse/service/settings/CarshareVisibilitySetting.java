/*
 * Exposes the carshare visibility choice as a property backed by a stored enum preference in
 * SettingsManager. This class caches nothing: readValue fetches the stored state on every call,
 * and writeValue stores the new one through SettingsManager.
 */
package ru.yandex.yandexbus.inhouse.service.settings;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty;
import ru.yandex.yandexbus.inhouse.common.util.Property;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public class CarshareVisibilitySetting {

    /**
     * Static, so every instance reads and writes the same preference key.
     */
    private static final SettingsManager.EnumPreference<State> visibilityPreference =
            SettingsManager.CARSHARE_VISIBILITY;

    private final BehaviorSubjectProperty<State> visibilityProperty =
            new BehaviorSubjectProperty<State>() {
                @NonNull
                @Override
                protected State readValue() {
                    return SettingsManager.get(visibilityPreference);
                }

                @Override
                protected boolean writeValue(@NonNull final State state) {
                    // Returns true after the set call, whatever state was written.
                    SettingsManager.set(visibilityPreference, state);
                    return true;
                }
            };

    public Property<State> getVisibilityProperty() {
        return visibilityProperty;
    }
}
