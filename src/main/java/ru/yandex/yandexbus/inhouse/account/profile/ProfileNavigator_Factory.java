/*
 * Dagger factory that creates ProfileNavigator instances from providers of the settings service,
 * the location service and the root navigator. The private constructor leaves create() as the only
 * entry point. get() resolves all three providers each time, so any sharing of those services
 * depends on how the providers are scoped.
 */
package ru.yandex.yandexbus.inhouse.account.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class ProfileNavigator_Factory implements Factory {
    private final Provider<SettingsService> settingsService;

    private final Provider<LocationService> locationService;

    private final Provider<RootNavigator> rootNavigator;

    private ProfileNavigator_Factory(Provider<SettingsService> settingsService, Provider<LocationService> locationService, Provider<RootNavigator> rootNavigator) {
        this.settingsService = settingsService;
        this.locationService = locationService;
        this.rootNavigator = rootNavigator;
    }

    public static ProfileNavigator_Factory create(Provider<SettingsService> settingsService, Provider<LocationService> locationService, Provider<RootNavigator> rootNavigator) {
        return new ProfileNavigator_Factory(settingsService, locationService, rootNavigator);
    }

    @Override
    public final Object get() {
        // A new ProfileNavigator is returned on every call.
        return new ProfileNavigator(this.settingsService.get(), this.locationService.get(), this.rootNavigator.get());
    }
}
