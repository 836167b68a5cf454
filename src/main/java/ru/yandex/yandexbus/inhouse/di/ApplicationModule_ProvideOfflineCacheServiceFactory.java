/*
 * Produces OfflineCacheService values for Dagger by delegating each get to
 * ApplicationModule.provideOfflineCacheService on the bound module.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.service.storage.OfflineCacheService;

public final class ApplicationModule_ProvideOfflineCacheServiceFactory implements Factory<OfflineCacheService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideOfflineCacheServiceFactory(ApplicationModule module) {
        // Only checked with Java assertions enabled; without them a null module is stored and
        // fails later in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public OfflineCacheService get() {
        return Preconditions.checkNotNull(
                module.provideOfflineCacheService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OfflineCacheService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideOfflineCacheServiceFactory(module);
    }
}
