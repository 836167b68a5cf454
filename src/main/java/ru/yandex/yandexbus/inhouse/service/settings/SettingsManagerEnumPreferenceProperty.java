/*
 * Adapts one SettingsManager enum setting, given by its key and default, into a
 * BehaviorSubjectProperty. Reads come from SettingsManager, and each new value is written there
 * before it is emitted.
 */
package ru.yandex.yandexbus.inhouse.service.settings;

import android.content.Context;

import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public final class SettingsManagerEnumPreferenceProperty<T extends Enum<T>> extends BehaviorSubjectProperty<T> {

    private final Context context;
    private final SettingsManager.KeyAndDefaultValue<T> keyAndDefault;

    public SettingsManagerEnumPreferenceProperty(Context context, SettingsManager.KeyAndDefaultValue<T> keyAndDefault) {
        this.context = context;
        this.keyAndDefault = keyAndDefault;
    }

    @Override
    public final T currentValue() {
        return SettingsManager.getSetting(context, keyAndDefault);
    }

    @Override
    public final boolean shouldEmit(T value) {
        SettingsManager.putSetting(context, keyAndDefault, value);
        return true;
    }
}
