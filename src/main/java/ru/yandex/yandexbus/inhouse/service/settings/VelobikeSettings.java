/*
 * Exposes the stored velobike State as an observable property that reads and writes the
 * SettingsManager velobike key, falling back to its default.
 */
package ru.yandex.yandexbus.inhouse.service.settings;

import android.content.Context;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public class VelobikeSettings {

    public final SettingsManagerEnumPreferenceProperty<State> velobikeState;

    public VelobikeSettings(Context context) {
        velobikeState = new SettingsManagerEnumPreferenceProperty<>(context, SettingsManager.velobikeSetting);
    }

}
