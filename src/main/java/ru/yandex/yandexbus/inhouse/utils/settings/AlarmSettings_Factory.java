/*
 * Dagger factory that builds a new AlarmSettings on every get call. It asks its provider for a
 * SystemSettingsHelper at that moment rather than when the factory is created, so nothing is
 * cached.
 */
package ru.yandex.yandexbus.inhouse.utils.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmSettings_Factory implements Factory<AlarmSettings> {
    private final Provider<SystemSettingsHelper> settingsHelperProvider;

    private AlarmSettings_Factory(Provider<SystemSettingsHelper> systemSettingsHelperProvider) {
        this.settingsHelperProvider = systemSettingsHelperProvider;
    }

    public static AlarmSettings_Factory create(Provider<SystemSettingsHelper> settingsHelperProvider) {
        return new AlarmSettings_Factory(settingsHelperProvider);
    }

    @Override
    public final AlarmSettings get() {
        return new AlarmSettings(settingsHelperProvider.get());
    }
}
