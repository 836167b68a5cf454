/*
 * Supplies Dagger with a RatedRoutesRepository by forwarding each get to
 * ApplicationModule.provideRatedRoutesRepository on the module passed to create.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.fragment.route.details.RatedRoutesRepository;

public final class ApplicationModule_ProvideRatedRoutesRepositoryFactory implements Factory<RatedRoutesRepository> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideRatedRoutesRepositoryFactory(ApplicationModule module) {
        // Enforced only when Java assertions are on; otherwise a null module is accepted here and
        // fails later inside get.
        assert module != null;
        this.module = module;
    }

    @Override
    public RatedRoutesRepository get() {
        return Preconditions.checkNotNull(
                module.provideRatedRoutesRepository(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RatedRoutesRepository> create(ApplicationModule module) {
        return new ApplicationModule_ProvideRatedRoutesRepositoryFactory(module);
    }
}
