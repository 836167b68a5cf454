/*
 * Exposes the stored alarm State as an observable property that reads and writes the
 * SettingsManager alarm key, falling back to its default.
 */
package ru.yandex.yandexbus.inhouse.service.settings;

import android.content.Context;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public class AlarmSettings {

    public final SettingsManagerEnumPreferenceProperty<State> alarmState;

    public AlarmSettings(Context context) {
        alarmState = new SettingsManagerEnumPreferenceProperty<>(context, SettingsManager.alarmSetting);
    }
}
