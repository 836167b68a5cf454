/*
 * Produces an RxPedestrianRouter by calling RoutingDomainModule.provideRxPedestrianRouter with the
 * PedestrianRouter taken from its provider each time get runs.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.masstransit.PedestrianRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;

public final class RoutingDomainModule_ProvideRxPedestrianRouterFactory implements Factory<RxPedestrianRouter> {
  private final RoutingDomainModule module;
  private final Provider<PedestrianRouter> pedestrianRouterProvider;

  @Override
  public RxPedestrianRouter get() {
    return provideInstance();
  }

  public RoutingDomainModule_ProvideRxPedestrianRouterFactory(
      RoutingDomainModule module, Provider<PedestrianRouter> pedestrianRouterProvider) {
    assert module != null;
    this.module = module;
    assert pedestrianRouterProvider != null;
    this.pedestrianRouterProvider = pedestrianRouterProvider;
  }

  /**
   * No instance is kept here: every call resolves the PedestrianRouter again and invokes the
   * module again, so any reuse of a single router comes from the provider or the module. A null
   * return throws a NullPointerException with the message below.
   */
  public RxPedestrianRouter provideInstance() {
    return Preconditions.checkNotNull(
        module.provideRxPedestrianRouter(pedestrianRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPedestrianRouter> create(
      RoutingDomainModule module, Provider<PedestrianRouter> pedestrianRouterProvider) {
    return new RoutingDomainModule_ProvideRxPedestrianRouterFactory(
        module, pedestrianRouterProvider);
  }
}
