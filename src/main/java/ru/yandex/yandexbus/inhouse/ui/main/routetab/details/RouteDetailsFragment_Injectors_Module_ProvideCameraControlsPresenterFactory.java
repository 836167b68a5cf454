/*
 * Dagger factory that supplies the camera controls presenter for route details. Each get()
 * resolves a CameraControlsPresenter from its provider, passes it to the module's static
 * provideCameraControlsPresenter, and returns that as the contract Presenter. The constructor is
 * private, so instances are built only through create.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsContract;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsPresenter;

public final class RouteDetailsFragment_Injectors_Module_ProvideCameraControlsPresenterFactory implements Factory<CameraControlsContract.Presenter<CameraControlsContract.View>> {
    private final RouteDetailsFragment.Injectors.Module module;
    private final Provider<CameraControlsPresenter<CameraControlsContract.View>> presenterProvider;

    private RouteDetailsFragment_Injectors_Module_ProvideCameraControlsPresenterFactory(RouteDetailsFragment.Injectors.Module module2, Provider<CameraControlsPresenter<CameraControlsContract.View>> presenterProvider2) {
        this.module = module2;
        this.presenterProvider = presenterProvider2;
    }

    @Override
    public final CameraControlsContract.Presenter<CameraControlsContract.View> get() {
        // The provider is resolved first and the module method runs next. checkNotNull then throws
        // NullPointerException if that method returned null, and the cast only restates the
        // generic Presenter type.
        return (CameraControlsContract.Presenter<CameraControlsContract.View>) Preconditions.checkNotNull(RouteDetailsFragment.Injectors.Module.provideCameraControlsPresenter(this.presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RouteDetailsFragment_Injectors_Module_ProvideCameraControlsPresenterFactory create(RouteDetailsFragment.Injectors.Module module2, Provider<CameraControlsPresenter<CameraControlsContract.View>> presenterProvider2) {
        return new RouteDetailsFragment_Injectors_Module_ProvideCameraControlsPresenterFactory(module2, presenterProvider2);
    }
}
