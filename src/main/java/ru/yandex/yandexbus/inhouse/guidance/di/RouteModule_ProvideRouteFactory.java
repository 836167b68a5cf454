/*
 * Supplies the RouteModel given to RouteModule's constructor, reading it from the module on every
 * get().
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

public final class RouteModule_ProvideRouteFactory implements Factory<RouteModel> {
  private final RouteModule module;

  public RouteModule_ProvideRouteFactory(RouteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RouteModel get() {  
    // The module stores the route without checking it, so a null route is caught here with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRoute(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteModel> create(RouteModule module) {  
    return new RouteModule_ProvideRouteFactory(module);
  }
}
