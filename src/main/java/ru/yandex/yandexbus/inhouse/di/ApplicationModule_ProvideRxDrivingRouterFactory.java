/*
 * Builds an RxDrivingRouter for Dagger. On each get it takes a DrivingRouter from the injected
 * provider and passes it to ApplicationModule.provideRxDrivingRouter, so the wrapper always sits
 * on top of whatever router that provider yields.
 */
package ru.yandex.yandexbus.inhouse.di;

import com.yandex.mapkit.driving.DrivingRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.masstransit.RxDrivingRouter;

public final class ApplicationModule_ProvideRxDrivingRouterFactory implements Factory<RxDrivingRouter> {
    private final ApplicationModule module;
    /**
     * Held as a provider, so the DrivingRouter is fetched at each get rather than when this
     * factory is created.
     */
    private final Provider<DrivingRouter> drivingRouterProvider;

    public ApplicationModule_ProvideRxDrivingRouterFactory(ApplicationModule module, Provider<DrivingRouter> drivingRouterProvider) {
        // These asserts run only with Java assertions enabled.
        assert module != null;
        this.module = module;
        assert drivingRouterProvider != null;
        this.drivingRouterProvider = drivingRouterProvider;
    }

    @Override
    public RxDrivingRouter get() {
        return Preconditions.checkNotNull(
                module.provideRxDrivingRouter(drivingRouterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RxDrivingRouter> create(ApplicationModule module, Provider<DrivingRouter> drivingRouterProvider) {
        return new ApplicationModule_ProvideRxDrivingRouterFactory(module, drivingRouterProvider);
    }
}
