/*
 * Supplies the Edadeal card presenter by taking the geo model, Edadeal service, navigator,
 * location service and camera controller from five Providers and passing them to
 * EdadealCardModule.providePresenter. Each get call queries every provider again and receives a
 * new EdadealCardPresenter, so two calls give two presenters. Whether those presenters share
 * dependencies depends on what the providers return.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.edadeal.backend.EdadealService;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardContract;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public final class EdadealCardModule_ProvidePresenterFactory
    implements Factory<EdadealCardContract.Presenter> {
  private final EdadealCardModule module;

  private final Provider<GeoModel> geoModelProvider;

  private final Provider<EdadealService> edadealServiceProvider;

  private final Provider<EdadealCardContract.Navigator> navigatorProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<CameraController> cameraControllerProvider;

  public EdadealCardModule_ProvidePresenterFactory(
      EdadealCardModule module,
      Provider<GeoModel> geoModelProvider,
      Provider<EdadealService> edadealServiceProvider,
      Provider<EdadealCardContract.Navigator> navigatorProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<CameraController> cameraControllerProvider) {
    // Each assert guards one constructor argument but runs only when Java assertions are enabled;
    // with assertions off, a null provider stays stored and its get call inside get throws
    // NullPointerException.
    assert module != null;
    this.module = module;
    assert geoModelProvider != null;
    this.geoModelProvider = geoModelProvider;
    assert edadealServiceProvider != null;
    this.edadealServiceProvider = edadealServiceProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert cameraControllerProvider != null;
    this.cameraControllerProvider = cameraControllerProvider;
  }

  @Override
  public EdadealCardContract.Presenter get() {
    // The providers are read in argument order, from the geo model to the camera controller,
    // before the module runs. A null result from the module then triggers NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(
            geoModelProvider.get(),
            edadealServiceProvider.get(),
            navigatorProvider.get(),
            locationServiceProvider.get(),
            cameraControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that takes the same six arguments as the constructor, in the same order.
   */
  public static Factory<EdadealCardContract.Presenter> create(
      EdadealCardModule module,
      Provider<GeoModel> geoModelProvider,
      Provider<EdadealService> edadealServiceProvider,
      Provider<EdadealCardContract.Navigator> navigatorProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<CameraController> cameraControllerProvider) {
    return new EdadealCardModule_ProvidePresenterFactory(
        module,
        geoModelProvider,
        edadealServiceProvider,
        navigatorProvider,
        locationServiceProvider,
        cameraControllerProvider);
  }
}
