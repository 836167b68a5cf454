/*
 * Supplies an RxPedestrianRouter to Dagger. Each get fetches a PedestrianRouter from the injected
 * provider and hands it to ApplicationModule.provideRxPedestrianRouter, which returns the wrapper.
 */
package ru.yandex.yandexbus.inhouse.di;

import com.yandex.mapkit.masstransit.PedestrianRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;

public final class ApplicationModule_ProvideRxPedestrianRouterFactory implements Factory<RxPedestrianRouter> {
    private final ApplicationModule module;
    /**
     * Kept as a provider, so the PedestrianRouter is obtained at each get instead of once at
     * construction.
     */
    private final Provider<PedestrianRouter> pedestrianRouterProvider;

    public ApplicationModule_ProvideRxPedestrianRouterFactory(ApplicationModule module, Provider<PedestrianRouter> pedestrianRouterProvider) {
        // These asserts have effect only with Java assertions enabled, so otherwise null arguments
        // are stored and fail in get.
        assert module != null;
        this.module = module;
        assert pedestrianRouterProvider != null;
        this.pedestrianRouterProvider = pedestrianRouterProvider;
    }

    @Override
    public RxPedestrianRouter get() {
        return Preconditions.checkNotNull(
                module.provideRxPedestrianRouter(pedestrianRouterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RxPedestrianRouter> create(ApplicationModule module, Provider<PedestrianRouter> pedestrianRouterProvider) {
        return new ApplicationModule_ProvideRxPedestrianRouterFactory(module, pedestrianRouterProvider);
    }
}
