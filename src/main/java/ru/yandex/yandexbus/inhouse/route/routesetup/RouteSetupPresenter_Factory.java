/*
 * Dagger factory for RouteSetupPresenter, which takes eighteen dependencies. These are the
 * screen's args and navigator; repositories for address history, saved places and vehicle filters;
 * an add place interactor; use cases for resolving favorite routes, building routes, user location
 * and forecasts; and services for users, settings, city info, block conversion, analytics, back
 * notifications, the taxi experiment and the maps follow analytics. create only stores the
 * providers. Every get call resolves all eighteen and returns a new presenter, so per-screen
 * values such as the args come from whatever the providers return at that moment.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.domain.history.RouteAddressHistoryRepository;
import ru.yandex.yandexbus.inhouse.place.AddPlaceInteractor;
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;
import ru.yandex.yandexbus.inhouse.route.preview.RouteCitiesInfoProvider;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.taxi.experiment.TaxiFeaturesExperiment;
import ru.yandex.yandexbus.inhouse.ymaps.FollowYMapsAnalytics;

public final class RouteSetupPresenter_Factory implements Factory {
  /**
   * Supplies the RouteSetupArgs handed to the presenter; it is resolved at each get call, not at
   * create.
   */
  private final Provider<RouteSetupArgs> argsProvider;

  /**
   * Typed as the RouteSetupContract.Navigator interface rather than RouteSetupNavigator, so the
   * presenter sees only the contract and the graph picks the implementation.
   */
  private final Provider<RouteSetupContract.Navigator> navigatorProvider;

  private final Provider<RouteAddressHistoryRepository> routeAddressHistoryRepositoryProvider;

  private final Provider<SavedPlaceRepository> savedPlaceRepositoryProvider;

  private final Provider<AddPlaceInteractor> addPlaceInteractorProvider;

  /**
   * Favorite route resolution, which its own factory builds from data sync, the route URI resolver
   * and the route model factory.
   */
  private final Provider<FavoriteRoutesResolveUseCase> favoriteRoutesResolveUseCaseProvider;

  private final Provider<RouteBuildUseCase> routeBuildUseCaseProvider;

  /**
   * User location use case; its own factory pairs the location service with a route point
   * resolver.
   */
  private final Provider<UserLocationUseCase> userLocationUseCaseProvider;

  private final Provider<VehicleFiltersRepository> vehicleFiltersRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * Typed as the concrete RouteCitiesInfoProvider, not the RouteCitiesInfo interface, so the graph
   * has to bind that class itself.
   */
  private final Provider<RouteCitiesInfoProvider> routeCitiesInfoProvider;

  /**
   * Block converter, which its factory builds from a Context and the taxi experiment. That is the
   * same experiment type this presenter also receives directly through
   * taxiFeaturesExperimentProvider.
   */
  private final Provider<BlockConverter> blockConverterProvider;

  private final Provider<GetForecastUseCase> getForecastUseCaseProvider;

  private final Provider<RouteSetupAnalyticsSender> routeSetupAnalyticsSenderProvider;

  private final Provider<BackNotificationService> backNotificationServiceProvider;

  private final Provider<TaxiFeaturesExperiment> taxiFeaturesExperimentProvider;

  private final Provider<FollowYMapsAnalytics> followYMapsAnalyticsProvider;

  /**
   * Private so that create is the only entry point. The eighteen providers are stored without null
   * checks, so a null one only fails when get dereferences it.
   */
  private RouteSetupPresenter_Factory(Provider<RouteSetupArgs> argsProvider, Provider<RouteSetupContract.Navigator> navigatorProvider, Provider<RouteAddressHistoryRepository> routeAddressHistoryRepositoryProvider, Provider<SavedPlaceRepository> savedPlaceRepositoryProvider, Provider<AddPlaceInteractor> addPlaceInteractorProvider, Provider<FavoriteRoutesResolveUseCase> favoriteRoutesResolveUseCaseProvider, Provider<RouteBuildUseCase> routeBuildUseCaseProvider, Provider<UserLocationUseCase> userLocationUseCaseProvider, Provider<VehicleFiltersRepository> vehicleFiltersRepositoryProvider, Provider<UserManager> userManagerProvider, Provider<SettingsService> settingsServiceProvider, Provider<RouteCitiesInfoProvider> routeCitiesInfoProvider, Provider<BlockConverter> blockConverterProvider, Provider<GetForecastUseCase> getForecastUseCaseProvider, Provider<RouteSetupAnalyticsSender> routeSetupAnalyticsSenderProvider, Provider<BackNotificationService> backNotificationServiceProvider, Provider<TaxiFeaturesExperiment> taxiFeaturesExperimentProvider, Provider<FollowYMapsAnalytics> followYMapsAnalyticsProvider) {  
    this.argsProvider = argsProvider;
    this.navigatorProvider = navigatorProvider;
    this.routeAddressHistoryRepositoryProvider = routeAddressHistoryRepositoryProvider;
    this.savedPlaceRepositoryProvider = savedPlaceRepositoryProvider;
    this.addPlaceInteractorProvider = addPlaceInteractorProvider;
    this.favoriteRoutesResolveUseCaseProvider = favoriteRoutesResolveUseCaseProvider;
    this.routeBuildUseCaseProvider = routeBuildUseCaseProvider;
    this.userLocationUseCaseProvider = userLocationUseCaseProvider;
    this.vehicleFiltersRepositoryProvider = vehicleFiltersRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.routeCitiesInfoProvider = routeCitiesInfoProvider;
    this.blockConverterProvider = blockConverterProvider;
    this.getForecastUseCaseProvider = getForecastUseCaseProvider;
    this.routeSetupAnalyticsSenderProvider = routeSetupAnalyticsSenderProvider;
    this.backNotificationServiceProvider = backNotificationServiceProvider;
    this.taxiFeaturesExperimentProvider = taxiFeaturesExperimentProvider;
    this.followYMapsAnalyticsProvider = followYMapsAnalyticsProvider;
  }

  @Override
  public final Object get() {  
    // Each provider is resolved in the exact order of RouteSetupPresenter's constructor
    // parameters, evaluated left to right. Adding or removing a dependency means changing the
    // field, the constructor, this call and create together. If any provider throws, later ones
    // are never called and no presenter is created.
    return new RouteSetupPresenter(argsProvider.get(), navigatorProvider.get(), routeAddressHistoryRepositoryProvider.get(), savedPlaceRepositoryProvider.get(), addPlaceInteractorProvider.get(), favoriteRoutesResolveUseCaseProvider.get(), routeBuildUseCaseProvider.get(), userLocationUseCaseProvider.get(), vehicleFiltersRepositoryProvider.get(), userManagerProvider.get(), settingsServiceProvider.get(), routeCitiesInfoProvider.get(), blockConverterProvider.get(), getForecastUseCaseProvider.get(), routeSetupAnalyticsSenderProvider.get(), backNotificationServiceProvider.get(), taxiFeaturesExperimentProvider.get(), followYMapsAnalyticsProvider.get());
  }

  /**
   * Parameters are passed straight through in the constructor's order. Because each has a distinct
   * Provider type argument, a misordered call fails to compile rather than miswiring.
   */
  public static RouteSetupPresenter_Factory create(Provider<RouteSetupArgs> argsProvider, Provider<RouteSetupContract.Navigator> navigatorProvider, Provider<RouteAddressHistoryRepository> routeAddressHistoryRepositoryProvider, Provider<SavedPlaceRepository> savedPlaceRepositoryProvider, Provider<AddPlaceInteractor> addPlaceInteractorProvider, Provider<FavoriteRoutesResolveUseCase> favoriteRoutesResolveUseCaseProvider, Provider<RouteBuildUseCase> routeBuildUseCaseProvider, Provider<UserLocationUseCase> userLocationUseCaseProvider, Provider<VehicleFiltersRepository> vehicleFiltersRepositoryProvider, Provider<UserManager> userManagerProvider, Provider<SettingsService> settingsServiceProvider, Provider<RouteCitiesInfoProvider> routeCitiesInfoProvider, Provider<BlockConverter> blockConverterProvider, Provider<GetForecastUseCase> getForecastUseCaseProvider, Provider<RouteSetupAnalyticsSender> routeSetupAnalyticsSenderProvider, Provider<BackNotificationService> backNotificationServiceProvider, Provider<TaxiFeaturesExperiment> taxiFeaturesExperimentProvider, Provider<FollowYMapsAnalytics> followYMapsAnalyticsProvider) {  
    return new RouteSetupPresenter_Factory(argsProvider, navigatorProvider, routeAddressHistoryRepositoryProvider, savedPlaceRepositoryProvider, addPlaceInteractorProvider, favoriteRoutesResolveUseCaseProvider, routeBuildUseCaseProvider, userLocationUseCaseProvider, vehicleFiltersRepositoryProvider, userManagerProvider, settingsServiceProvider, routeCitiesInfoProvider, blockConverterProvider, getForecastUseCaseProvider, routeSetupAnalyticsSenderProvider, backNotificationServiceProvider, taxiFeaturesExperimentProvider, followYMapsAnalyticsProvider);
  }
}
