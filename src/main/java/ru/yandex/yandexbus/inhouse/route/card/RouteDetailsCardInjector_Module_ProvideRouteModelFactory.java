/*
 * Provides the RouteModel held by the Module. Each get reads the route stored when the fragment
 * built the module and throws NullPointerException with a fixed message if it is null. Every call
 * returns the same stored instance.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

public final class RouteDetailsCardInjector_Module_ProvideRouteModelFactory implements Factory<RouteModel> {
  private final RouteDetailsCardInjector.Module module;

  @Override
  public RouteModel get() {  
    return provideRoute();  
  }

  public RouteDetailsCardInjector_Module_ProvideRouteModelFactory(RouteDetailsCardInjector.Module module) {  
    // Active only with -ea; a null module otherwise fails on first get.
    assert module != null;
    this.module = module;
  }

  public RouteModel provideRoute() {  
    // A null route reaches this point if the fragment's routeModel field was still unset when the
    // module was built.
    return Preconditions.checkNotNull(
        module.provideRoute(), 
        "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<RouteModel> create(RouteDetailsCardInjector.Module module) {  
      return new RouteDetailsCardInjector_Module_ProvideRouteModelFactory(module);  
  }
}
