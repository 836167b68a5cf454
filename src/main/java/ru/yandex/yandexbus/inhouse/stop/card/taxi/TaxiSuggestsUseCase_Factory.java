/*
 * Creates TaxiSuggestsUseCase instances from seven providers: a local time provider, a server time
 * provider, the saved place repository and four ride use cases covering saved places, underground
 * stations, recent addresses and landmarks. The four ride use case types are the ones built by the
 * sibling factories in this package. TaxiOnStopCardUseCase_Factory in turn takes a provider of
 * this use case. Together these factories form a chain from the stop card use case down to the
 * ride use cases.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository;
import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider;
import ru.yandex.yandexbus.inhouse.utils.TimeProvider;

public final class TaxiSuggestsUseCase_Factory implements Factory<TaxiSuggestsUseCase> {
  /**
   * Both a local TimeProvider and a ServerTimeProvider are injected; the field names drop the
   * Provider suffix used elsewhere, and timeProvider holds a Provider of TimeProvider, not a
   * TimeProvider itself.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<SavedPlaceRepository> savedPlaceRepositoryProvider;

  private final Provider<TaxiRideToSavedPlaceUseCase> taxiRideToSavedPlaceUseCaseProvider;

  private final Provider<TaxiRideToUndergroundUseCase> taxiRideToUndergroundUseCaseProvider;

  private final Provider<TaxiRideToRecentAddressUseCase> taxiRideToRecentAddressUseCaseProvider;

  private final Provider<TaxiRideToLandmarkUseCase> taxiRideToLandmarkUseCaseProvider;

  private TaxiSuggestsUseCase_Factory(
      Provider<TimeProvider> timeProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<SavedPlaceRepository> savedPlaceRepositoryProvider,
      Provider<TaxiRideToSavedPlaceUseCase> taxiRideToSavedPlaceUseCaseProvider,
      Provider<TaxiRideToUndergroundUseCase> taxiRideToUndergroundUseCaseProvider,
      Provider<TaxiRideToRecentAddressUseCase> taxiRideToRecentAddressUseCaseProvider,
      Provider<TaxiRideToLandmarkUseCase> taxiRideToLandmarkUseCaseProvider) {
    this.timeProvider = timeProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.savedPlaceRepositoryProvider = savedPlaceRepositoryProvider;
    this.taxiRideToSavedPlaceUseCaseProvider = taxiRideToSavedPlaceUseCaseProvider;
    this.taxiRideToUndergroundUseCaseProvider = taxiRideToUndergroundUseCaseProvider;
    this.taxiRideToRecentAddressUseCaseProvider = taxiRideToRecentAddressUseCaseProvider;
    this.taxiRideToLandmarkUseCaseProvider = taxiRideToLandmarkUseCaseProvider;
  }

  @Override
  public TaxiSuggestsUseCase get() {
    // Each call resolves all seven providers in declaration order and passes them positionally,
    // returning a new use case; the argument order must match the constructor.
    return new TaxiSuggestsUseCase(
        timeProvider.get(),
        serverTimeProvider.get(),
        savedPlaceRepositoryProvider.get(),
        taxiRideToSavedPlaceUseCaseProvider.get(),
        taxiRideToUndergroundUseCaseProvider.get(),
        taxiRideToRecentAddressUseCaseProvider.get(),
        taxiRideToLandmarkUseCaseProvider.get());
  }

  /**
   * The static entry point; it only stores the providers, so the seven dependencies are not
   * resolved until get().
   */
  public static TaxiSuggestsUseCase_Factory create(
      Provider<TimeProvider> timeProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<SavedPlaceRepository> savedPlaceRepositoryProvider,
      Provider<TaxiRideToSavedPlaceUseCase> taxiRideToSavedPlaceUseCaseProvider,
      Provider<TaxiRideToUndergroundUseCase> taxiRideToUndergroundUseCaseProvider,
      Provider<TaxiRideToRecentAddressUseCase> taxiRideToRecentAddressUseCaseProvider,
      Provider<TaxiRideToLandmarkUseCase> taxiRideToLandmarkUseCaseProvider) {
    return new TaxiSuggestsUseCase_Factory(timeProvider, serverTimeProvider, savedPlaceRepositoryProvider, taxiRideToSavedPlaceUseCaseProvider, taxiRideToUndergroundUseCaseProvider, taxiRideToRecentAddressUseCaseProvider, taxiRideToLandmarkUseCaseProvider);
  }
}
