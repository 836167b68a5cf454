/*
 * Supplies TransportSettings to the injector by passing the SettingsManager from its provider to
 * SettingsModule.provideTransporrtSettings and returning the result.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.TransportSettings;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public final class SettingsModule_ProvideTransporrtSettingsFactory implements Factory<TransportSettings> {
    private final SettingsModule module;
    private final Provider<SettingsManager> settingsManagerProvider;

    public SettingsModule_ProvideTransporrtSettingsFactory(SettingsModule module, Provider<SettingsManager> settingsManagerProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later, on the first get.
        assert module != null;
        this.module = module;
        assert settingsManagerProvider != null;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public TransportSettings get() {
        // Each call asks the provider for a SettingsManager and calls the module again, so any
        // reuse of the instance comes from the module or the provider; a null result makes
        // checkNotNull throw with this message.
        return Preconditions.checkNotNull(module.provideTransporrtSettings(settingsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TransportSettings> create(SettingsModule module, Provider<SettingsManager> settingsManagerProvider) {
        return new SettingsModule_ProvideTransporrtSettingsFactory(module, settingsManagerProvider);
    }
}
