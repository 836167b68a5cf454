/*
 * Creates an RxMasstransitRouter for Dagger. Each get pulls a MasstransitRouter from the injected
 * provider and passes it to ApplicationModule.provideRxMasstransitRouter, so the module decides
 * how the plain router is wrapped.
 */
package ru.yandex.yandexbus.inhouse.di;

import com.yandex.mapkit.masstransit.MasstransitRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;

public final class ApplicationModule_ProvideRxMasstransitRouterFactory implements Factory<RxMasstransitRouter> {
    private final ApplicationModule module;
    /**
     * A provider, so the underlying router is looked up on each get rather than fixed when the
     * factory is built.
     */
    private final Provider<MasstransitRouter> masstransitRouterProvider;

    public ApplicationModule_ProvideRxMasstransitRouterFactory(ApplicationModule module, Provider<MasstransitRouter> masstransitRouterProvider) {
        // Both checks are active only when Java assertions are enabled; otherwise nulls surface
        // later, in get.
        assert module != null;
        this.module = module;
        assert masstransitRouterProvider != null;
        this.masstransitRouterProvider = masstransitRouterProvider;
    }

    @Override
    public RxMasstransitRouter get() {
        return Preconditions.checkNotNull(
                module.provideRxMasstransitRouter(masstransitRouterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RxMasstransitRouter> create(ApplicationModule module, Provider<MasstransitRouter> masstransitRouterProvider) {
        return new ApplicationModule_ProvideRxMasstransitRouterFactory(module, masstransitRouterProvider);
    }
}
