/*
 * Dagger factory that returns the module's optional pointB. get and providePointB give the same
 * value, which may be null.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;

public final class RouteSetupInjector_Module_GetPointBFactory implements Factory {
  private final RouteSetupInjector.Module module;

  @Override
  @Nullable
  public Object get() {
    return providePointB();
  }

  public RouteSetupInjector_Module_GetPointBFactory(RouteSetupInjector.Module module) {  
    // Checked only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
  }

  @Nullable
  public RoutePoint providePointB() {
    return module.getPointB();
  }

  public static Factory<RoutePoint> create(RouteSetupInjector.Module module) {  
    return new RouteSetupInjector_Module_GetPointBFactory(module);
  }
}
