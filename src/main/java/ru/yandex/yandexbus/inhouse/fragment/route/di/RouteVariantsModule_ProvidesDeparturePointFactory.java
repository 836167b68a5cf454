/*
 * Supplies the departure point stored in the module, returning the same object on every get() and
 * throwing NullPointerException if it is null.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;

public final class RouteVariantsModule_ProvidesDeparturePointFactory implements Factory<RoutePoint> {
  private final RouteVariantsModule module;

  public RouteVariantsModule_ProvidesDeparturePointFactory(RouteVariantsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RoutePoint get() {  
    // The module's non-null marker is not enforced at construction, so this is where a null
    // departure point is caught.
    return Preconditions.checkNotNull(
        module.getDeparturePoint(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoutePoint> create(RouteVariantsModule module) {  
    return new RouteVariantsModule_ProvidesDeparturePointFactory(module);
  }
}
