/*
 * Assembles a MasstransitRouteBuildUseCase from three collaborators: a reactive mass-transit
 * router, a RouteModelFactory and a SchedulerProvider. Nothing is resolved at construction. get()
 * asks each provider in turn, passes the three results to
 * RoutingDomainModule.createMasstransitRouteBuildUseCase and rejects a null result. Because the
 * factory keeps no instance, repeated get() calls re-run the providers and the builder every time.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.SchedulerProvider;
import ru.yandex.yandexbus.inhouse.domain.route.MasstransitRouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.domain.route.RouteModelFactory;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;

public final class RoutingDomainModule_ProvideMasstransitBuildUsecase$transport_releaseFactory implements Factory<MasstransitRouteBuildUseCase> {
  private final RoutingDomainModule module;

  private final Provider<RxMasstransitRouter> rxMasstransitRouterProvider;

  private final Provider<RouteModelFactory> routeModelFactoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private RoutingDomainModule_ProvideMasstransitBuildUsecase$transport_releaseFactory(RoutingDomainModule module,
      Provider<RxMasstransitRouter> rxMasstransitRouterProvider,
      Provider<RouteModelFactory> routeModelFactoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.rxMasstransitRouterProvider = rxMasstransitRouterProvider;
    this.routeModelFactoryProvider = routeModelFactoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }


  public static RoutingDomainModule_ProvideMasstransitBuildUsecase$transport_releaseFactory create(RoutingDomainModule module, Provider<RxMasstransitRouter> rxMasstransitRouterProvider, Provider<RouteModelFactory> routeModelFactoryProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new RoutingDomainModule_ProvideMasstransitBuildUsecase$transport_releaseFactory(module, rxMasstransitRouterProvider, routeModelFactoryProvider, schedulerProviderProvider);
  }

  @Override
  public MasstransitRouteBuildUseCase get() {
    // Providers are called left to right: router, then route model factory, then schedulers. A
    // provider that throws stops the chain before the builder runs, and a null result from the
    // builder becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(RoutingDomainModule.createMasstransitRouteBuildUseCase(rxMasstransitRouterProvider.get(), routeModelFactoryProvider.get(), schedulerProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}
