/*
 * Supplies the route-building analytics type from the module's provideMetricsAutomatic, which
 * takes no dependencies, so the factory holds only the module.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public final class RouteVariantsInjector_Module_ProvideMetricsAutomaticFactory implements Factory<GenaAppAnalytics.RouteMakeRouteType> {
  private final RouteVariantsInjector.Module module;

  public RouteVariantsInjector_Module_ProvideMetricsAutomaticFactory(RouteVariantsInjector.Module module) {  
    // The assert runs only when the JVM has assertions enabled; with them off, a null module is
    // stored and fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public GenaAppAnalytics.RouteMakeRouteType get() {  
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideMetricsAutomatic(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GenaAppAnalytics.RouteMakeRouteType> create(RouteVariantsInjector.Module module) {  
    return new RouteVariantsInjector_Module_ProvideMetricsAutomaticFactory(module);
  }
}
