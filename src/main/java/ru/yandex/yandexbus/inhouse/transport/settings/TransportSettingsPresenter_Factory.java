/*
 * Dagger factory for TransportSettingsPresenter. get takes the constructor arguments from the
 * settings-service and navigator providers, then runs the members injector on the new instance.
 * create is a static form of the constructor.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class TransportSettingsPresenter_Factory implements Factory<TransportSettingsPresenter> {
    private final MembersInjector<TransportSettingsPresenter> membersInjector;
    private final Provider<SettingsService> settingsServiceProvider;
    private final Provider<TransportSettingsContract.Navigator> navigatorProvider;

    public TransportSettingsPresenter_Factory(
            MembersInjector<TransportSettingsPresenter> membersInjector,
            Provider<SettingsService> settingsServiceProvider,
            Provider<TransportSettingsContract.Navigator> navigatorProvider) {
        // These asserts check only when assertions are enabled. With them off, null arguments are
        // stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert settingsServiceProvider != null;
        this.settingsServiceProvider = settingsServiceProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public TransportSettingsPresenter get() {
        // Construction comes first and member injection second, so injected fields are still unset
        // while the constructor runs. MembersInjectors.injectMembers returns the same, now
        // injected, instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new TransportSettingsPresenter(settingsServiceProvider.get(), navigatorProvider.get()));
    }

    public static Factory<TransportSettingsPresenter> create(
            MembersInjector<TransportSettingsPresenter> membersInjector,
            Provider<SettingsService> settingsServiceProvider,
            Provider<TransportSettingsContract.Navigator> navigatorProvider) {
        return new TransportSettingsPresenter_Factory(
                membersInjector, settingsServiceProvider, navigatorProvider);
    }
}
