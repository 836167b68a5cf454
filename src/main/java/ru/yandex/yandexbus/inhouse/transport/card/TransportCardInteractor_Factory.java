package ru.yandex.yandexbus.inhouse.transport.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.backend.RxTransportKit;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;

/**
 * Dagger factory that builds a new TransportCardInteractor on every get() call, pulling each
 * dependency from its provider at that moment.
 */
public final class TransportCardInteractor_Factory implements Factory<TransportCardInteractor> {
  private final Provider<TransportModel> transportModelProvider;
  private final Provider<RxTransportKit> transKitProvider;
  private final Provider<MasstransitService> masstransitServiceProvider;
  private final Provider<AdvertiserFactory> advertiserFactoryProvider;
  private final Provider<LocationService> locationServiceProvider;

  public TransportCardInteractor_Factory(
      Provider<TransportModel> transportModelProvider,
      Provider<RxTransportKit> transKitProvider,
      Provider<MasstransitService> masstransitServiceProvider,
      Provider<AdvertiserFactory> advertiserFactoryProvider,
      Provider<LocationService> locationServiceProvider) {  
    // These asserts only run with assertions enabled; otherwise a null provider is stored and
    // fails later inside get().
    assert transportModelProvider != null;
    this.transportModelProvider = transportModelProvider;
    assert transKitProvider != null;
    this.transKitProvider = transKitProvider;
    assert masstransitServiceProvider != null;
    this.masstransitServiceProvider = masstransitServiceProvider;
    assert advertiserFactoryProvider != null;
    this.advertiserFactoryProvider = advertiserFactoryProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public TransportCardInteractor get() {  
    // Providers are asked in the constructor's argument order, so one scoped as unscoped gives a
    // fresh object to each interactor.
    return new TransportCardInteractor(
        transportModelProvider.get(),
        transKitProvider.get(),
        masstransitServiceProvider.get(),
        advertiserFactoryProvider.get(),
        locationServiceProvider.get());
  }

  /**
   * Static entry point the generated component uses in place of the constructor; it adds no checks
   * of its own.
   */
  public static Factory<TransportCardInteractor> create(
        Provider<TransportModel> transportModelProvider, 
        Provider<RxTransportKit> transKitProvider, 
        Provider<MasstransitService> masstransitServiceProvider, 
        Provider<AdvertiserFactory> advertiserFactoryProvider, 
        Provider<LocationService> locationServiceProvider) {    return new TransportCardInteractor_Factory(
        transportModelProvider, 
        transKitProvider, 
        masstransitServiceProvider, 
        advertiserFactoryProvider, 
        locationServiceProvider);
  }
}
