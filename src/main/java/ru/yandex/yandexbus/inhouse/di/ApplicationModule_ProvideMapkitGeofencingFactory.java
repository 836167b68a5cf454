/*
 * Wraps ApplicationModule.provideMapkitGeofencing as a Dagger Factory for
 * MapkitGeofencingProvider. create binds a module, and get forwards to it.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.guidance.geofencing.MapkitGeofencingProvider;

public final class ApplicationModule_ProvideMapkitGeofencingFactory implements Factory<MapkitGeofencingProvider> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideMapkitGeofencingFactory(ApplicationModule module) {
        // Runs only under enabled Java assertions; otherwise a null module surfaces only when get
        // is called.
        assert module != null;
        this.module = module;
    }

    @Override
    public MapkitGeofencingProvider get() {
        return Preconditions.checkNotNull(
                module.provideMapkitGeofencing(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MapkitGeofencingProvider> create(ApplicationModule module) {
        return new ApplicationModule_ProvideMapkitGeofencingFactory(module);
    }
}
