/*
 * Dagger factory that builds a new TransportMapService on every get call. It resolves the
 * transport layer and the presenter from their providers at that moment, and the service then
 * makes its own view from that layer.
 */
package ru.yandex.yandexbus.inhouse.transport.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;

public final class TransportMapService_Factory implements Factory<TransportMapService> {
  private final Provider<TransportLayer> transportLayerProvider;
  private final Provider<TransportMapContract.Presenter> presenterProvider;

  private TransportMapService_Factory(
      Provider<TransportLayer> transportLayerProvider,
      Provider<TransportMapContract.Presenter> presenterProvider) {
    this.transportLayerProvider = transportLayerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final TransportMapService get() {
    // Order follows the service constructor: transport layer first, then presenter.
    return new TransportMapService(
        transportLayerProvider.get(),
        presenterProvider.get());
  }

  /**
   * Stores the two providers only; nothing is resolved until get is called.
   */
  public static TransportMapService_Factory create(
      Provider<TransportLayer> transportLayerProvider,
      Provider<TransportMapContract.Presenter> presenterProvider) {
    return new TransportMapService_Factory(transportLayerProvider, presenterProvider);
  }
}
