/*
 * Factory that builds a new VelobikeMapService on every get from the layer and presenter that its
 * two providers supply at that call; create is a static shortcut.
 */
package ru.yandex.yandexbus.inhouse.velobike.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer;

public final class VelobikeMapService_Factory implements Factory<VelobikeMapService> {
  private final Provider<VelobikeLayer> velobikeLayerProvider;
  private final Provider<VelobikeMapPresenter> contractPresenterProvider;

  public VelobikeMapService_Factory(Provider<VelobikeLayer> velobikeLayerProvider,
      Provider<VelobikeMapPresenter> contractPresenterProvider) {
    // The asserts check the providers only when assertions are enabled.
    assert velobikeLayerProvider != null;
    this.velobikeLayerProvider = velobikeLayerProvider;
    assert contractPresenterProvider != null;
    this.contractPresenterProvider = contractPresenterProvider;
  }

  @Override
  public VelobikeMapService get() {
    // The argument order matches the service's constructor: layer first, then presenter.
    return new VelobikeMapService(velobikeLayerProvider.get(), contractPresenterProvider.get());
  }

  public static Factory<VelobikeMapService> create(Provider<VelobikeLayer> velobikeLayerProvider,
      Provider<VelobikeMapPresenter> contractPresenterProvider) {
    return new VelobikeMapService_Factory(velobikeLayerProvider, contractPresenterProvider);
  }
}
