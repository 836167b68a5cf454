/*
 * Dagger factory that builds EtaRouteVariantsPresenter. It keeps one Provider for each of the
 * eight constructor dependencies plus a MembersInjector. get() asks every provider for a value,
 * calls the constructor, and then runs member injection on the new instance. The constructor and
 * create take the same nine arguments in the same order, which differs from the order the fields
 * are declared in.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.domain.route.RouteWaypointsUseCase;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;
import ru.yandex.yandexbus.inhouse.route.variants.block.BlockConverter;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;

public final class EtaRouteVariantsPresenter_Factory implements Factory<EtaRouteVariantsPresenter> {
    /**
     * Runs after construction, so any fields it sets are not yet filled while the presenter's
     * constructor is running.
     */
    private final MembersInjector<EtaRouteVariantsPresenter> membersInjector;
    private final Provider<BlockConverter> blockConverterProvider;
    private final Provider<BackNotificationService> backNotificationServiceProvider;
    private final Provider<EtaInteractor> interactorProvider;
    private final Provider<GetForecastUsecase> forecastUsecaseProvider;
    private final Provider<EtaRouteVariantsContract.Navigator> navigatorProvider;
    private final Provider<RegionSettings> regionSettingsProvider;
    private final Provider<RouteWaypointsUseCase> waypointsUseCaseProvider;
    private final Provider<VehicleFiltersRepository> vehicleFiltersRepositoryProvider;

    /**
     * The asserts reject null providers only when Java assertions are enabled; otherwise a null
     * provider shows up later as a NullPointerException in get().
     */
    public EtaRouteVariantsPresenter_Factory(MembersInjector<EtaRouteVariantsPresenter> membersInjector, Provider<EtaInteractor> interactorProvider, Provider<BlockConverter> blockConverterProvider, Provider<RegionSettings> regionSettingsProvider, Provider<EtaRouteVariantsContract.Navigator> navigatorProvider, Provider<VehicleFiltersRepository> vehicleFiltersRepoProvider, Provider<GetForecastUsecase> forecastUsecaseProvider, Provider<RouteWaypointsUseCase> waypointsUseCaseProvider, Provider<BackNotificationService> backNotificationServiceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert blockConverterProvider != null;
        this.blockConverterProvider = blockConverterProvider;
        assert regionSettingsProvider != null;
        this.regionSettingsProvider = regionSettingsProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert vehicleFiltersRepoProvider != null;
        this.vehicleFiltersRepositoryProvider = vehicleFiltersRepoProvider;
        assert forecastUsecaseProvider != null;
        this.forecastUsecaseProvider = forecastUsecaseProvider;
        assert waypointsUseCaseProvider != null;
        this.waypointsUseCaseProvider = waypointsUseCaseProvider;
        assert backNotificationServiceProvider != null;
        this.backNotificationServiceProvider = backNotificationServiceProvider;
    }

    @Override
    public EtaRouteVariantsPresenter get() {
        // Each call builds a new presenter and asks every provider again; whether the dependencies
        // are shared depends on the providers. Arguments go in constructor order: interactor,
        // block converter, region settings, navigator, filters repository, forecast use case,
        // waypoints use case, back-notification service.
        return MembersInjectors.injectMembers(this.membersInjector, new EtaRouteVariantsPresenter(this.interactorProvider.get(), this.blockConverterProvider.get(), this.regionSettingsProvider.get(), this.navigatorProvider.get(), this.vehicleFiltersRepositoryProvider.get(), this.forecastUsecaseProvider.get(), this.waypointsUseCaseProvider.get(), this.backNotificationServiceProvider.get()));
    }

    /**
     * Forwards to the constructor with the arguments in the same order, so callers never use new
     * directly.
     */
    public static Factory<EtaRouteVariantsPresenter> create(MembersInjector<EtaRouteVariantsPresenter> membersInjector, Provider<EtaInteractor> interactorProvider, Provider<BlockConverter> blockConverterProvider, Provider<RegionSettings> regionSettingsProvider, Provider<EtaRouteVariantsContract.Navigator> navigatorProvider, Provider<VehicleFiltersRepository> vehicleFiltersRepoProvider, Provider<GetForecastUsecase> forecastUsecaseProvider, Provider<RouteWaypointsUseCase> waypointsUseCaseProvider, Provider<BackNotificationService> backNotificationServiceProvider) {
        return new EtaRouteVariantsPresenter_Factory(membersInjector, interactorProvider, blockConverterProvider, regionSettingsProvider, navigatorProvider, vehicleFiltersRepoProvider, forecastUsecaseProvider, waypointsUseCaseProvider, backNotificationServiceProvider);
    }
}
