/*
 * Dagger factory that constructs a SystemSettingsHelper from four providers: the activity,
 * location service, request dispatcher and location status provider. create only stores the
 * providers and resolves nothing. Each get call asks every provider for its current value and
 * passes the results to the constructor, so every call returns a new helper.
 */
package ru.yandex.yandexbus.inhouse.utils.settings;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class SystemSettingsHelper_Factory implements Factory<SystemSettingsHelper> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<LocationService> locationServiceProvider;
    private final Provider<RequestDispatcher> requestDispatcherProvider;
    private final Provider<LocationStatusProvider> locationStatusProvider;

    private SystemSettingsHelper_Factory(Provider<FragmentActivity> activityProvider,
            Provider<LocationService> locationServiceProvider,
            Provider<RequestDispatcher> requestDispatcherProvider,
            Provider<LocationStatusProvider> locationStatusProvider) {
        this.activityProvider = activityProvider;
        this.locationServiceProvider = locationServiceProvider;
        this.requestDispatcherProvider = requestDispatcherProvider;
        this.locationStatusProvider = locationStatusProvider;
    }

    public static SystemSettingsHelper_Factory create(Provider<FragmentActivity> activity,
            Provider<LocationService> locationService,
            Provider<RequestDispatcher> requestDispatcher,
            Provider<LocationStatusProvider> locationStatus) {
        return new SystemSettingsHelper_Factory(activity, locationService, requestDispatcher, locationStatus);
    }

    @Override
    public final SystemSettingsHelper get() {
        // Providers are queried left to right, so the activity is obtained first, then the
        // location service, the dispatcher and the status provider. The argument order must match
        // the SystemSettingsHelper constructor.
        return new SystemSettingsHelper(activityProvider.get(), locationServiceProvider.get(), requestDispatcherProvider.get(), locationStatusProvider.get());
    }
}
