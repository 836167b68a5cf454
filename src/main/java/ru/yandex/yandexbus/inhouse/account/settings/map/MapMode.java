/*
 * Lists the three map display modes as setting values, each with a string resource for its label.
 */
package ru.yandex.yandexbus.inhouse.account.settings.map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.settings.SettingValue;

public enum MapMode implements SettingValue {
    SCHEME(R.string.view_settings_map_map_mode_scheme),
    HYBRID(R.string.view_settings_map_map_mode_hybrid),
    SATELLITE(R.string.view_settings_map_map_mode_satellite);

    private final int labelResId;

    MapMode(int labelResId) {
        this.labelResId = labelResId;
    }

    @Override
    public final int getTitleRes() {
        return labelResId;
    }

    @Override
    public final Enum getEnumValue() {
        // Returns the constant itself, so callers can compare a chosen value with == against the
        // MapMode constants.
        return this;
    }
}
