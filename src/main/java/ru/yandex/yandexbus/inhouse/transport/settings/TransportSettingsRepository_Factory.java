/*
 * Injection factory that creates a new TransportSettingsRepository on each get(). It passes
 * whatever SettingsManager the provider returns at that moment, and create() wraps a provider in
 * such a factory.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public final class TransportSettingsRepository_Factory implements Factory<TransportSettingsRepository> {
    private final Provider<SettingsManager> settingsManagerProvider;

    public TransportSettingsRepository_Factory(Provider<SettingsManager> settingsManagerProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails at the first
        // get().
        assert settingsManagerProvider != null;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public TransportSettingsRepository get() {
        return new TransportSettingsRepository(settingsManagerProvider.get());
    }

    public static Factory<TransportSettingsRepository> create(Provider<SettingsManager> settingsManagerProvider) {
        return new TransportSettingsRepository_Factory(settingsManagerProvider);
    }
}
