/*
 * Dagger factory for EdadealMapService that stores three providers and, on each get(), reads the
 * activity, presenter and layer from them and constructs a new service, which in turn creates its
 * own EdadealMapView.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.edadeal.layer.EdadealLayer;

public final class EdadealMapService_Factory implements Factory<EdadealMapService> {
  private final Provider<FragmentActivity> fragmentActivityProvider;
  private final Provider<EdadealMapContract.Presenter> contractPresenterProvider;
  private final Provider<EdadealLayer> edadealLayerProvider;

  public EdadealMapService_Factory(
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<EdadealMapContract.Presenter> contractPresenterProvider,
      Provider<EdadealLayer> edadealLayerProvider) {
    // Null checks apply only with JVM assertions enabled; without them a null provider surfaces as
    // a NullPointerException in get().
    assert fragmentActivityProvider != null;
    this.fragmentActivityProvider = fragmentActivityProvider;
    assert contractPresenterProvider != null;
    this.contractPresenterProvider = contractPresenterProvider;
    assert edadealLayerProvider != null;
    this.edadealLayerProvider = edadealLayerProvider;
  }

  @Override
  public EdadealMapService get() {
    return new EdadealMapService(
        fragmentActivityProvider.get(),
        contractPresenterProvider.get(),
        edadealLayerProvider.get());
  }

  /**
   * Static shorthand for the constructor; the providers must come in the order activity,
   * presenter, layer to line up with get().
   */
  public static Factory<EdadealMapService> create(
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<EdadealMapContract.Presenter> contractPresenterProvider,
      Provider<EdadealLayer> edadealLayerProvider) {
    return new EdadealMapService_Factory(
        fragmentActivityProvider, contractPresenterProvider, edadealLayerProvider);
  }
}
