/*
 * Reads the departure route point from the module on each get(). The provider method takes no
 * dependencies, so the module's return value is used as it is.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;

public final class RouteVariantsInjector_Module_ProvidesDeparturePointFactory implements Factory<RoutePoint> {
  private final RouteVariantsInjector.Module module;

  public RouteVariantsInjector_Module_ProvidesDeparturePointFactory(RouteVariantsInjector.Module module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RoutePoint get() {  
    // If the module returns null for the departure point, this throws NullPointerException rather
    // than injecting null.
    return Preconditions.checkNotNull(
        module.providesDeparturePoint(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoutePoint> create(RouteVariantsInjector.Module module) {  
    return new RouteVariantsInjector_Module_ProvidesDeparturePointFactory(module);
  }
}
