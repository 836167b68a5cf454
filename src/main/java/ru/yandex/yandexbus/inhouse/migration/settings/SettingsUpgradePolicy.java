/*
 * Migrates alarm settings during app initialization. When an upgrade crosses version code 2, the
 * stored alarm state is switched off.
 */
package ru.yandex.yandexbus.inhouse.migration.settings;

import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.migration.UpgradePolicy;
import ru.yandex.yandexbus.inhouse.migration.UpgradeStage;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public class SettingsUpgradePolicy implements UpgradePolicy {

    private final SettingsService settingsService;

    public SettingsUpgradePolicy(SettingsService settingsService) {
        this.settingsService = settingsService;
    }

    @Override
    public final UpgradeStage getStage() {
        return UpgradeStage.APP_INIT;
    }

    @Override
    public final void upgrade(int oldVersionCode, int newVersionCode) {
        // Fires only when the upgrade goes from below 2 to 2 or higher. For example, 1→5 turns the
        // alarm off, while 2→5 and 0→1 leave it untouched.
        if (oldVersionCode < 2 && newVersionCode >= 2) {
            settingsService.alarmSettings.alarmState.setValue(State.OFF);
        }
    }
}
