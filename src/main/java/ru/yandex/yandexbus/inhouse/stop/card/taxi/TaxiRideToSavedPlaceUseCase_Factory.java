/*
 * Produces TaxiRideToSavedPlaceUseCase objects from providers of the taxi manager, the taxi route
 * distance use case and the saved place repository. The static create call is the entry point and
 * merely keeps the three providers. Calling get() resolves them in field order and hands the
 * results to a new use case each time.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteDistanceUseCase;
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;

public final class TaxiRideToSavedPlaceUseCase_Factory implements Factory<TaxiRideToSavedPlaceUseCase> {
  private final Provider<TaxiManager> taxiManagerProvider;

  private final Provider<TaxiRouteDistanceUseCase> taxiRouteDistanceUseCaseProvider;

  private final Provider<SavedPlaceRepository> savedPlaceRepositoryProvider;

  /**
   * Private constructor; callers go through create.
   */
  private TaxiRideToSavedPlaceUseCase_Factory(
      Provider<TaxiManager> taxiManagerProvider,
      Provider<TaxiRouteDistanceUseCase> taxiRouteDistanceUseCaseProvider,
      Provider<SavedPlaceRepository> savedPlaceRepositoryProvider) {
    this.taxiManagerProvider = taxiManagerProvider;
    this.taxiRouteDistanceUseCaseProvider = taxiRouteDistanceUseCaseProvider;
    this.savedPlaceRepositoryProvider = savedPlaceRepositoryProvider;
  }

  @Override
  public TaxiRideToSavedPlaceUseCase get() {
    // No caching happens here; any single-instance behaviour must come from the providers
    // themselves.
    return new TaxiRideToSavedPlaceUseCase(
        taxiManagerProvider.get(),
        taxiRouteDistanceUseCaseProvider.get(),
        savedPlaceRepositoryProvider.get());
  }

  public static TaxiRideToSavedPlaceUseCase_Factory create(
      Provider<TaxiManager> taxiManagerProvider,
      Provider<TaxiRouteDistanceUseCase> taxiRouteDistanceUseCaseProvider,
      Provider<SavedPlaceRepository> savedPlaceRepositoryProvider) {
    return new TaxiRideToSavedPlaceUseCase_Factory(taxiManagerProvider, taxiRouteDistanceUseCaseProvider, savedPlaceRepositoryProvider);
  }
}
