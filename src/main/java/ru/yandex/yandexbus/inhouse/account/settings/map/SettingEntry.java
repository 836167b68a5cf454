/*
 * Describes each configurable map setting with an icon, a title and the array of values it may
 * take. MAP_MODE offers the three MapMode choices, and each of the other seven entries offers the
 * State values. SettingDialogPresenter turns these arrays into the dialog's list of options.
 */
package ru.yandex.yandexbus.inhouse.account.settings.map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.settings.SettingValue;
import ru.yandex.yandexbus.inhouse.account.settings.State;

public enum SettingEntry {
    /**
     * An enum's values() returns a new array on each call, so every entry holds its own array,
     * built once when the enum loads.
     */
    MAP_MODE(R.drawable.ic_map_mode, R.string.view_settings_map_map_mode, MapMode.values()),
    ZOOM_BUTTONS(R.drawable.ic_map_zoom, R.string.view_settings_map_zoom_buttons, State.values()),
    MAP_ROTATION(R.drawable.ic_map_rotation, R.string.view_settings_map_rotation, State.values()),
    VELOBIKE(R.drawable.ic_velobike, R.string.view_settings_map_velobike, State.values()),
    ROAD_EVENTS(R.drawable.ic_road_events, R.string.view_settings_map_road_events, State.values()),
    TRANSPORT(R.drawable.ic_transport_tags, R.string.view_settings_map_transport, State.values()),
    ALARM(R.drawable.ic_alarm, R.string.view_settings_alarm, State.values()),
    MAP_CONTEXT_MENU(R.drawable.ic_longtap_context_menu, R.string.view_settings_map_context_menu, State.values());

    public final int iconRes;
    public final int titleRes;
    /**
     * This array is public and mutable, and SettingDialogPresenter's list writes into the same
     * array.
     */
    public final SettingValue[] values;

    SettingEntry(int iconRes, int titleRes, SettingValue[] values) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.values = values;
    }
}
