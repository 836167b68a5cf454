/*
 * Dagger factory for AppInfoClipboardCreator. get() pulls the application, the settings service
 * and the location service from their providers. It passes them to the static proxy, which asks
 * the companion of ApplicationModule to build the creator and rejects a null result.
 */
package ru.yandex.yandexbus.inhouse.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.util.AppInfoClipboardCreator;

public final class ApplicationModule_AppInfoClipboardCreatorFactory implements Factory {
    private Provider<Application> applicationProvider;
    private Provider<SettingsService> settingsServiceProvider;
    private Provider<LocationService> locationServiceProvider;

    public ApplicationModule_AppInfoClipboardCreatorFactory(Provider<Application> applicationProvider, Provider<SettingsService> settingsServiceProvider, Provider<LocationService> locationServiceProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsServiceProvider = settingsServiceProvider;
        this.locationServiceProvider = locationServiceProvider;
    }

    @Override
    public final Object get() {
        // The three providers are called on every get(), in argument order, so each creator is
        // built from whatever instances they supply at that moment.
        return ApplicationModule_AppInfoClipboardCreatorFactory.proxyProvideAppInfoClipboardCreator(this.applicationProvider.get(), this.settingsServiceProvider.get(), this.locationServiceProvider.get());
    }

    /**
     * Because it is static, a creator can be built from ready instances without a factory. A null
     * from the companion raises a NullPointerException with the message shown.
     */
    public static AppInfoClipboardCreator proxyProvideAppInfoClipboardCreator(Application application, SettingsService settingsService, LocationService locationService) {
        return (AppInfoClipboardCreator) Preconditions.checkNotNull(ApplicationModule.Companion.createAppInfoClipboardCreator(application, settingsService, locationService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
