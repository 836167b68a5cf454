/*
 * Creates a CarsharingMapService from a layer provider and a presenter provider. create stores
 * them, and get builds a new service each time.
 */
package ru.yandex.yandexbus.inhouse.carsharing.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayer;

public final class CarsharingMapService_Factory implements Factory<CarsharingMapService> {
  private final Provider<CarsharingLayer> layerProvider;

  private final Provider<CarsharingMapContract.Presenter> presenterProvider;

  private CarsharingMapService_Factory(
      Provider<CarsharingLayer> layerProvider,
      Provider<CarsharingMapContract.Presenter> presenterProvider) {
    this.layerProvider = layerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CarsharingMapService get() {
    // Each service makes its own view over the layer it receives. Services built by separate get
    // calls therefore never share a view, even when the layer and presenter are shared.
    return new CarsharingMapService(layerProvider.get(), presenterProvider.get());
  }

  public static CarsharingMapService_Factory create(
      Provider<CarsharingLayer> layerProvider,
      Provider<CarsharingMapContract.Presenter> presenterProvider) {
    return new CarsharingMapService_Factory(layerProvider, presenterProvider);
  }
}
