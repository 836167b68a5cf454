/*
 * Supplies a LocationService to Dagger by calling ApplicationModule.provideLocationService on the
 * bound module each time get runs.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;

public final class ApplicationModule_ProvideLocationServiceFactory implements Factory<LocationService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideLocationServiceFactory(ApplicationModule module) {
        // Active only when Java assertions are enabled, so a null module may reach get.
        assert module != null;
        this.module = module;
    }

    @Override
    public LocationService get() {
        return Preconditions.checkNotNull(
                module.provideLocationService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocationService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideLocationServiceFactory(module);
    }
}
