/*
 * Dagger Factory that supplies the module's build source. get() delegates to provideBuildSource.
 * That method passes the module's value through Preconditions.checkNotNull, so a null from the
 * module fails at this point with the given message. The static create wraps a module.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public final class RouteVariantsInjector_Module_ProvideBuildSourceFactory implements Factory {
  private final RouteVariantsInjector.Module module;

  public RouteVariantsInjector_Module_ProvideBuildSourceFactory(RouteVariantsInjector.Module module) {  
    // A Java assert runs only when assertions are enabled, so the check may be skipped.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideBuildSource();
  }

  public GenaAppAnalytics.RouteStartRoutingSource provideBuildSource() {  
    return Preconditions.checkNotNull(
        module.provideBuildSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GenaAppAnalytics.RouteStartRoutingSource> create(RouteVariantsInjector.Module module) {  
      return new RouteVariantsInjector_Module_ProvideBuildSourceFactory(module);
  }

}
