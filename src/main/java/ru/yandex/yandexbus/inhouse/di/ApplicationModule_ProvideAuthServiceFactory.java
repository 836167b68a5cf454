/*
 * Wraps ApplicationModule.provideAuthService as a Dagger Factory. create builds an instance around
 * a module, and get returns whatever that module supplies.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

public final class ApplicationModule_ProvideAuthServiceFactory implements Factory<AuthService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideAuthServiceFactory(ApplicationModule module) {
        // Only active when Java assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public AuthService get() {
        return Preconditions.checkNotNull(
                module.provideAuthService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AuthService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideAuthServiceFactory(module);
    }
}
