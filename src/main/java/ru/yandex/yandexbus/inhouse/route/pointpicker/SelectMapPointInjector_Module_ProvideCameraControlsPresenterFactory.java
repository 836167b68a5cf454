/*
 * Dagger factory for the camera controls presenter of the point picker. get() takes a
 * SelectMapPointCameraControlsPresenter from its provider and passes it through the module's
 * static provideCameraControlsPresenter. The result is returned as a
 * CameraControlsContract.Presenter, and a null result is rejected. Instances are built only
 * through create, since the constructor is private.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsContract;

public final class SelectMapPointInjector_Module_ProvideCameraControlsPresenterFactory
  implements Factory
{
  private final SelectMapPointInjector.Module module;
  private final Provider<SelectMapPointCameraControlsPresenter<CameraControlsContract.View>> presenterProvider;

  private SelectMapPointInjector_Module_ProvideCameraControlsPresenterFactory(SelectMapPointInjector.Module paramModule, Provider<SelectMapPointCameraControlsPresenter<CameraControlsContract.View>> paramProvider)
  {
    this.module = paramModule;
    this.presenterProvider = paramProvider;
  }

  public static SelectMapPointInjector_Module_ProvideCameraControlsPresenterFactory create(SelectMapPointInjector.Module paramModule, Provider<SelectMapPointCameraControlsPresenter<CameraControlsContract.View>> paramProvider)
  {
    return new SelectMapPointInjector_Module_ProvideCameraControlsPresenterFactory(paramModule, paramProvider);
  }

  /**
   * The provider is queried on each call, and the static upcast returns the same object, so the
   * result is exactly what the provider yields. The casts here use raw types, so the generic view
   * parameter is not checked at this point.
   */
  public final Object get()
  {
    CameraControlsContract.Presenter localPresenter = SelectMapPointInjector.Module.provideCameraControlsPresenter((SelectMapPointCameraControlsPresenter)this.presenterProvider.get());
    return (CameraControlsContract.Presenter)Preconditions.checkNotNull(localPresenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
