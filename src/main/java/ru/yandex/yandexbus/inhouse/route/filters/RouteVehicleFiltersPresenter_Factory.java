/*
 * Dagger factory for the presenter. get builds a new RouteVehicleFiltersPresenter on every call
 * from its three providers, and newInstance does the same from explicit arguments.
 */
package ru.yandex.yandexbus.inhouse.route.filters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class RouteVehicleFiltersPresenter_Factory implements Factory<RouteVehicleFiltersPresenter> {
    private Provider<VehicleFiltersRepository> repositoryProvider;
    /**
     * The navigator is requested by its contract type, which the Module binds to
     * RouteVehicleFiltersNavigator.
     */
    private Provider<RouteVehicleFiltersContract.Navigator> navigatorProvider;
    private Provider<SettingsService> settingsServiceProvider;

    public RouteVehicleFiltersPresenter_Factory(Provider<VehicleFiltersRepository> repositoryProvider, Provider<RouteVehicleFiltersContract.Navigator> navigatorProvider, Provider<SettingsService> settingsServiceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.settingsServiceProvider = settingsServiceProvider;
    }

    @Override
    public final RouteVehicleFiltersPresenter get() {
        // Nothing is cached here: each call yields a separate presenter with its own empty filter
        // map and default flags.
        return new RouteVehicleFiltersPresenter(repositoryProvider.get(), navigatorProvider.get(), settingsServiceProvider.get());
    }

    public static RouteVehicleFiltersPresenter newInstance(VehicleFiltersRepository repository, RouteVehicleFiltersContract.Navigator navigator, SettingsService settingsService) {
        return new RouteVehicleFiltersPresenter(repository, navigator, settingsService);
    }
}
