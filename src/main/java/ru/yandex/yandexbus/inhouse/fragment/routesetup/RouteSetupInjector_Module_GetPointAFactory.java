/*
 * Dagger factory that returns the module's optional pointA. get and providePointA give the same
 * value, which may be null.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;

public final class RouteSetupInjector_Module_GetPointAFactory implements Factory {
  private final RouteSetupInjector.Module module;

  @Override
  @Nullable
  public Object get() {
    return providePointA();
  }

  public RouteSetupInjector_Module_GetPointAFactory(RouteSetupInjector.Module module) {  
    // Checked only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
  }

  @Nullable
  public RoutePoint providePointA() {
    return module.getPointA();
  }

  public static Factory<RoutePoint> create(RouteSetupInjector.Module module) {  
    return new RouteSetupInjector_Module_GetPointAFactory(module);
  }
}
