/*
 * Dagger Factory that builds CarsharingManagerImpl from three providers: the region stream, the
 * backend service and the connectivity events. Each get() asks every provider again and constructs
 * a new manager. Nothing is cached, so any scoping must happen where the factory is used.
 */
package ru.yandex.yandexbus.inhouse.carsharing.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingService;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.utils.network.RxNetworkConnectivity;

import rx.Observable;

public final class CarsharingManagerImpl_Factory implements Factory<CarsharingManagerImpl> {
  private final Provider<Observable<CityLocationInfo>> regionProvider;

  private final Provider<CarsharingService> serviceProvider;

  private final Provider<Observable<RxNetworkConnectivity.Event>> connectivityProvider;

  public CarsharingManagerImpl_Factory(
      Provider<Observable<CityLocationInfo>> currentRegionObservableProvider,
      Provider<CarsharingService> carsharingServiceProvider,
      Provider<Observable<RxNetworkConnectivity.Event>> networkConnectivityProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, inside get().
    assert currentRegionObservableProvider != null;
    this.regionProvider = currentRegionObservableProvider;
    assert carsharingServiceProvider != null;
    this.serviceProvider = carsharingServiceProvider;
    assert networkConnectivityProvider != null;
    this.connectivityProvider = networkConnectivityProvider;
  }

  @Override
  public CarsharingManagerImpl get() {
    // Arguments follow the constructor's order: region stream, service, connectivity.
    return new CarsharingManagerImpl(
        regionProvider.get(), serviceProvider.get(), connectivityProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<CarsharingManagerImpl> create(
      Provider<Observable<CityLocationInfo>> currentRegionObservableProvider,
      Provider<CarsharingService> carsharingServiceProvider,
      Provider<Observable<RxNetworkConnectivity.Event>> networkConnectivityProvider) {
    return new CarsharingManagerImpl_Factory(
        currentRegionObservableProvider, carsharingServiceProvider, networkConnectivityProvider);
  }
}
