/*
 * Builds a new TransportOpenRepository on each get call for the Dagger dependency framework,
 * pulling one instance from each of six providers in the order of the repository constructor's
 * parameters. The providers are stored once when the factory is constructed. create is a static
 * shortcut to the same constructor that returns the factory typed as its interface.
 */
package ru.yandex.yandexbus.inhouse.transport.open;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.backend.RxTransportKit;
import ru.yandex.yandexbus.inhouse.overlay.hotspot.HotspotOverlay;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.VehicleOverlay;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;

public final class TransportOpenRepository_Factory implements Factory<TransportOpenRepository> {
  private final Provider<TransportModel> transportModelProvider;
  private final Provider<RxTransportKit> transKitProvider;
  private final Provider<AdvertiserFactory> advertiserFactoryProvider;
  private final Provider<LocationService> locationServiceProvider;
  private final Provider<HotspotOverlay> hotspotOverlayProvider;
  private final Provider<VehicleOverlay> vehicleOverlayProvider;

  public TransportOpenRepository_Factory(
      Provider<TransportModel> transportModelProvider,
      Provider<RxTransportKit> transKitProvider,
      Provider<AdvertiserFactory> advertiserFactoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<HotspotOverlay> hotspotOverlayProvider,
      Provider<VehicleOverlay> vehicleOverlayProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // as given and the problem shows up only when get calls it.
    assert transportModelProvider != null;
    this.transportModelProvider = transportModelProvider;
    assert transKitProvider != null;
    this.transKitProvider = transKitProvider;
    assert advertiserFactoryProvider != null;
    this.advertiserFactoryProvider = advertiserFactoryProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert hotspotOverlayProvider != null;
    this.hotspotOverlayProvider = hotspotOverlayProvider;
    assert vehicleOverlayProvider != null;
    this.vehicleOverlayProvider = vehicleOverlayProvider;
  }

  @Override
  public TransportOpenRepository get() {
    // Every provider is asked again on each call, so the providers' own scoping decides whether
    // dependencies are shared between repositories or created new for each one.
    return new TransportOpenRepository(
        transportModelProvider.get(),
        transKitProvider.get(),
        advertiserFactoryProvider.get(),
        locationServiceProvider.get(),
        hotspotOverlayProvider.get(),
        vehicleOverlayProvider.get());
  }

  /**
   * No provider is called here; they are only stored, and none of them is asked for a value until
   * get runs.
   */
  public static Factory<TransportOpenRepository> create(
      Provider<TransportModel> transportModelProvider,
      Provider<RxTransportKit> transKitProvider,
      Provider<AdvertiserFactory> advertiserFactoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<HotspotOverlay> hotspotOverlayProvider,
      Provider<VehicleOverlay> vehicleOverlayProvider) {
    return new TransportOpenRepository_Factory(
        transportModelProvider,
        transKitProvider,
        advertiserFactoryProvider,
        locationServiceProvider,
        hotspotOverlayProvider,
        vehicleOverlayProvider);
  }
}
