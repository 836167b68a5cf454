/*
 * Gives a settings dialog the choices allowed for one SettingEntry, with the settings service held
 * alongside for callers.
 */
package ru.yandex.yandexbus.inhouse.account.settings.dialog;

import java.util.Arrays;
import java.util.List;

import ru.yandex.yandexbus.inhouse.account.settings.SettingValue;
import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public class SettingDialogPresenter {

    public final SettingsService settingsService;
    public final SettingEntry entry;

    public SettingDialogPresenter(SettingsService settingsService, SettingEntry entry) {
        this.settingsService = settingsService;
        this.entry = entry;
    }

    public final List<SettingValue> getValues() {
        // Arrays.asList wraps the entry's own array, so the list has a fixed size and set() writes
        // through to entry.values.
        return Arrays.asList(entry.values);
    }
}
