/*
 * Constructs TaxiRideToUndergroundUseCase objects from four providers: the taxi manager, the taxi
 * route distance use case, the underground stations repository and the pedestrian route distance
 * use case. create stores the providers, and each get() resolves all four and returns a new use
 * case.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.domain.route.PedestrianRouteDistanceUseCase;
import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteDistanceUseCase;
import ru.yandex.yandexbus.inhouse.repos.UndergroundStationsRepository;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;

public final class TaxiRideToUndergroundUseCase_Factory implements Factory<TaxiRideToUndergroundUseCase> {
  private final Provider<TaxiManager> taxiManagerProvider;

  private final Provider<TaxiRouteDistanceUseCase> taxiRouteDistanceUseCaseProvider;

  private final Provider<UndergroundStationsRepository> undergroundStationsRepositoryProvider;

  private final Provider<PedestrianRouteDistanceUseCase> pedestrianRouteDistanceUseCaseProvider;

  /**
   * The constructor only stores the providers, so building the factory triggers no dependency
   * creation.
   */
  private TaxiRideToUndergroundUseCase_Factory(
      Provider<TaxiManager> taxiManagerProvider,
      Provider<TaxiRouteDistanceUseCase> taxiRouteDistanceUseCaseProvider,
      Provider<UndergroundStationsRepository> undergroundStationsRepositoryProvider,
      Provider<PedestrianRouteDistanceUseCase> pedestrianRouteDistanceUseCaseProvider) {
    this.taxiManagerProvider = taxiManagerProvider;
    this.taxiRouteDistanceUseCaseProvider = taxiRouteDistanceUseCaseProvider;
    this.undergroundStationsRepositoryProvider = undergroundStationsRepositoryProvider;
    this.pedestrianRouteDistanceUseCaseProvider = pedestrianRouteDistanceUseCaseProvider;
  }

  @Override
  public TaxiRideToUndergroundUseCase get() {
    // The two distance use cases have different types, and the constructor receives the taxi
    // distance second and the pedestrian distance fourth; keep this order in step with the
    // constructor's parameters.
    return new TaxiRideToUndergroundUseCase(
        taxiManagerProvider.get(),
        taxiRouteDistanceUseCaseProvider.get(),
        undergroundStationsRepositoryProvider.get(),
        pedestrianRouteDistanceUseCaseProvider.get());
  }

  public static TaxiRideToUndergroundUseCase_Factory create(
      Provider<TaxiManager> taxiManagerProvider,
      Provider<TaxiRouteDistanceUseCase> taxiRouteDistanceUseCaseProvider,
      Provider<UndergroundStationsRepository> undergroundStationsRepositoryProvider,
      Provider<PedestrianRouteDistanceUseCase> pedestrianRouteDistanceUseCaseProvider) {
    return new TaxiRideToUndergroundUseCase_Factory(taxiManagerProvider, taxiRouteDistanceUseCaseProvider, undergroundStationsRepositoryProvider, pedestrianRouteDistanceUseCaseProvider);
  }
}
