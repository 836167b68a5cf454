/*
 * Supplies TaxiRideToRecentAddressUseCase instances by combining three providers: the taxi
 * manager, the taxi route distance use case and the route address history repository. The factory
 * is obtained through create, which only stores the providers, so no dependency is resolved until
 * get() runs. Every get() call resolves all three providers and builds a new use case. Two calls
 * therefore yield distinct use case objects, even when the providers return shared dependencies.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.domain.history.RouteAddressHistoryRepository;
import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteDistanceUseCase;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;

public final class TaxiRideToRecentAddressUseCase_Factory implements Factory<TaxiRideToRecentAddressUseCase> {
  private final Provider<TaxiManager> taxiManagerProvider;

  private final Provider<TaxiRouteDistanceUseCase> taxiRouteDistanceUseCaseProvider;

  private final Provider<RouteAddressHistoryRepository> routeAddressHistoryRepositoryProvider;

  private TaxiRideToRecentAddressUseCase_Factory(
      Provider<TaxiManager> taxiManagerProvider,
      Provider<TaxiRouteDistanceUseCase> taxiRouteDistanceUseCaseProvider,
      Provider<RouteAddressHistoryRepository> routeAddressHistoryRepositoryProvider) {
    this.taxiManagerProvider = taxiManagerProvider;
    this.taxiRouteDistanceUseCaseProvider = taxiRouteDistanceUseCaseProvider;
    this.routeAddressHistoryRepositoryProvider = routeAddressHistoryRepositoryProvider;
  }

  @Override
  public TaxiRideToRecentAddressUseCase get() {
    // The history repository is resolved on each call, so the use case sees whatever instance its
    // provider hands out at that moment.
    return new TaxiRideToRecentAddressUseCase(
        taxiManagerProvider.get(),
        taxiRouteDistanceUseCaseProvider.get(),
        routeAddressHistoryRepositoryProvider.get());
  }

  public static TaxiRideToRecentAddressUseCase_Factory create(
      Provider<TaxiManager> taxiManagerProvider,
      Provider<TaxiRouteDistanceUseCase> taxiRouteDistanceUseCaseProvider,
      Provider<RouteAddressHistoryRepository> routeAddressHistoryRepositoryProvider) {
    return new TaxiRideToRecentAddressUseCase_Factory(taxiManagerProvider, taxiRouteDistanceUseCaseProvider, routeAddressHistoryRepositoryProvider);
  }
}
