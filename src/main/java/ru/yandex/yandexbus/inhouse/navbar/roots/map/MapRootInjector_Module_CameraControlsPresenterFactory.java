/*
 * Dagger factory that supplies the camera controls presenter under its contract type,
 * parameterised with CameraControlsContract.View. Each get takes a value from the wrapped
 * provider, passes it through the module's static cameraControlsPresenter method and returns the
 * result, so whether callers share one instance depends on the provider given to create.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsContract;
import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsPresenter;

public final class MapRootInjector_Module_CameraControlsPresenterFactory
        implements Factory {
    private final MapRootInjector.Module module;
    private final Provider<CameraControlsPresenter<CameraControlsContract.View>>
            provider;

    private MapRootInjector_Module_CameraControlsPresenterFactory(
            MapRootInjector.Module module,
            Provider<CameraControlsPresenter<CameraControlsContract.View>>
                    provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // A null from the module method fails here with a NullPointerException carrying this
        // message, before it can reach any injection point.
        return (CameraControlsContract.Presenter<CameraControlsContract.View>) Preconditions.checkNotNull(
                MapRootInjector.Module.cameraControlsPresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MapRootInjector_Module_CameraControlsPresenterFactory create(
            MapRootInjector.Module module,
            Provider<CameraControlsPresenter<CameraControlsContract.View>>
                    provider) {
        return new MapRootInjector_Module_CameraControlsPresenterFactory(module,
                provider);
    }
}
