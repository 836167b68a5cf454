/*
 * Dagger factory for TransportCardInteractor: it stores one Provider per constructor argument. On
 * each get() it asks every provider for a value and passes the eight values to a new interactor.
 * Whether those values are fresh or shared is up to each provider, not this class. create is a
 * static shortcut that builds the same factory from the same arguments in the same order.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.yandex.yandexbus.inhouse.SchedulerProvider;
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository;
import ru.yandex.yandexbus.inhouse.repos.MasstransitLinesRepository;
import ru.yandex.yandexbus.inhouse.repos.MasstransitThreadsRepository;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider;

public final class TransportCardInteractor_Factory implements Factory<TransportCardInteractor> {
  /**
   * Providers are kept rather than the values, so nothing is resolved until get() is called.
   */
  private final Provider<TransportModel> transportModelProvider;
  private final Provider<MasstransitService> masstransitServiceProvider;
  private final Provider<MasstransitLinesRepository> masstransitLinesRepositoryProvider;
  private final Provider<MasstransitThreadsRepository> masstransitThreadsRepositoryProvider;
  private final Provider<LocationService> locationServiceProvider;
  private final Provider<FavoriteTransportRepository> favTransportRepositoryProvider;
  /**
   * Holds a provider of SchedulerProvider, hence the doubled name; get() on it yields the
   * SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<NetworkInfoProvider> networkInfoProviderProvider;

  public TransportCardInteractor_Factory(
      Provider<TransportModel> transportModelProvider,
      Provider<MasstransitService> masstransitServiceProvider,
      Provider<MasstransitLinesRepository> masstransitLinesRepositoryProvider,
      Provider<MasstransitThreadsRepository> masstransitThreadsRepositoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<FavoriteTransportRepository> favTransportRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<NetworkInfoProvider> networkInfoProviderProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails with a NullPointerException in get().
    assert transportModelProvider != null;
    this.transportModelProvider = transportModelProvider;
    assert masstransitServiceProvider != null;
    this.masstransitServiceProvider = masstransitServiceProvider;
    assert masstransitLinesRepositoryProvider != null;
    this.masstransitLinesRepositoryProvider = masstransitLinesRepositoryProvider;
    assert masstransitThreadsRepositoryProvider != null;
    this.masstransitThreadsRepositoryProvider = masstransitThreadsRepositoryProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert favTransportRepositoryProvider != null;
    this.favTransportRepositoryProvider = favTransportRepositoryProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert networkInfoProviderProvider != null;
    this.networkInfoProviderProvider = networkInfoProviderProvider;
  }

  @Override
  public TransportCardInteractor get() {
    // Every call builds a new TransportCardInteractor and calls get() on all eight providers
    // again, passing the values in the constructor's argument order.
    return new TransportCardInteractor(
        transportModelProvider.get(),
        masstransitServiceProvider.get(),
        masstransitLinesRepositoryProvider.get(),
        masstransitThreadsRepositoryProvider.get(),
        locationServiceProvider.get(),
        favTransportRepositoryProvider.get(),
        schedulerProviderProvider.get(),
        networkInfoProviderProvider.get());
  }

  /**
   * Returns the factory typed as Factory, so callers see only get(); it performs no checks beyond
   * the constructor's asserts.
   */
  public static Factory<TransportCardInteractor> create(
      Provider<TransportModel> transportModelProvider,
      Provider<MasstransitService> masstransitServiceProvider,
      Provider<MasstransitLinesRepository> masstransitLinesRepositoryProvider,
      Provider<MasstransitThreadsRepository> masstransitThreadsRepositoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<FavoriteTransportRepository> favTransportRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<NetworkInfoProvider> networkInfoProviderProvider) {
    return new TransportCardInteractor_Factory(transportModelProvider, masstransitServiceProvider,
        masstransitLinesRepositoryProvider, masstransitThreadsRepositoryProvider, locationServiceProvider,
        favTransportRepositoryProvider, schedulerProviderProvider, networkInfoProviderProvider);
  }
}
