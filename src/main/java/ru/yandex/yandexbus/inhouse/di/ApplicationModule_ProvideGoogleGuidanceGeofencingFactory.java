/*
 * Gives Dagger a Factory for GoogleGeofencingProvider that forwards each get to
 * ApplicationModule.provideGoogleGuidanceGeofencing on the module passed to create.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.guidance.geofencing.GoogleGeofencingProvider;

public final class ApplicationModule_ProvideGoogleGuidanceGeofencingFactory implements Factory<GoogleGeofencingProvider> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideGoogleGuidanceGeofencingFactory(ApplicationModule module) {
        // Effective only with Java assertions enabled; otherwise a null module passes and fails
        // later in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public GoogleGeofencingProvider get() {
        return Preconditions.checkNotNull(
                module.provideGoogleGuidanceGeofencing(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoogleGeofencingProvider> create(ApplicationModule module) {
        return new ApplicationModule_ProvideGoogleGuidanceGeofencingFactory(module);
    }
}
