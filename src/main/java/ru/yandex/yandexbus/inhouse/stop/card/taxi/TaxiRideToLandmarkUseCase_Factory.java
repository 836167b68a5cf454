/*
 * Creates TaxiRideToLandmarkUseCase objects from a taxi manager provider and a taxi route distance
 * provider. create wraps the two providers in a factory, and each get() pulls one value from each
 * and constructs a fresh use case.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteDistanceUseCase;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;

public final class TaxiRideToLandmarkUseCase_Factory implements Factory<TaxiRideToLandmarkUseCase> {
  private final Provider<TaxiManager> taxiManagerProvider;

  private final Provider<TaxiRouteDistanceUseCase> taxiRouteDistanceUseCaseProvider;

  /**
   * Private so that create is the only entry point.
   */
  private TaxiRideToLandmarkUseCase_Factory(
      Provider<TaxiManager> taxiManagerProvider,
      Provider<TaxiRouteDistanceUseCase> taxiRouteDistanceUseCaseProvider) {
    this.taxiManagerProvider = taxiManagerProvider;
    this.taxiRouteDistanceUseCaseProvider = taxiRouteDistanceUseCaseProvider;
  }

  @Override
  public TaxiRideToLandmarkUseCase get() {
    // Argument order matters: the taxi manager comes first, then the route distance use case,
    // matching the constructor.
    return new TaxiRideToLandmarkUseCase(
        taxiManagerProvider.get(), taxiRouteDistanceUseCaseProvider.get());
  }

  public static TaxiRideToLandmarkUseCase_Factory create(
      Provider<TaxiManager> taxiManagerProvider,
      Provider<TaxiRouteDistanceUseCase> taxiRouteDistanceUseCaseProvider) {
    return new TaxiRideToLandmarkUseCase_Factory(taxiManagerProvider, taxiRouteDistanceUseCaseProvider);
  }
}
