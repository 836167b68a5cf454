/*
 * Assembles a PedestrianRouteBuildUseCase from a reactive pedestrian router, a RouteModelFactory
 * and a SchedulerProvider, the same shape as the mass-transit build factory but with
 * RxPedestrianRouter as the router. Construction only stores the three providers. Each get()
 * resolves them and calls RoutingDomainModule.createPedestrianRouteBuildUseCase, so no instance is
 * cached here.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.SchedulerProvider;
import ru.yandex.yandexbus.inhouse.domain.route.PedestrianRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.domain.route.RouteModelFactory;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;

public final class RoutingDomainModule_ProvidePedestrianBuildUsecase$transport_releaseFactory implements Factory<PedestrianRouteBuildUseCase> {
  private final RoutingDomainModule module;

  private final Provider<RxPedestrianRouter> rxPedestrianRouterProvider;

  private final Provider<RouteModelFactory> routeModelFactoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private RoutingDomainModule_ProvidePedestrianBuildUsecase$transport_releaseFactory(RoutingDomainModule module,
      Provider<RxPedestrianRouter> rxPedestrianRouterProvider,
      Provider<RouteModelFactory> routeModelFactoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.rxPedestrianRouterProvider = rxPedestrianRouterProvider;
    this.routeModelFactoryProvider = routeModelFactoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }


  /**
   * The private constructor makes this the only entry point.
   */
  public static RoutingDomainModule_ProvidePedestrianBuildUsecase$transport_releaseFactory create(RoutingDomainModule module, Provider<RxPedestrianRouter> rxPedestrianRouterProvider, Provider<RouteModelFactory> routeModelFactoryProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new RoutingDomainModule_ProvidePedestrianBuildUsecase$transport_releaseFactory(module, rxPedestrianRouterProvider, routeModelFactoryProvider, schedulerProviderProvider);
  }

  @Override
  public PedestrianRouteBuildUseCase get() {
    // Arguments are resolved left to right, router first. If the builder returns null,
    // checkNotNull throws a NullPointerException with this message instead of letting a null use
    // case reach callers.
    return Preconditions.checkNotNull(RoutingDomainModule.createPedestrianRouteBuildUseCase(rxPedestrianRouterProvider.get(), routeModelFactoryProvider.get(), schedulerProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
