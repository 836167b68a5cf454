/*
 * Supplies the first route point to Dagger by calling the module's getPointA on every get, with no
 * caching. Unlike the interactor and presenter factories, it returns the result unchecked, so null
 * may come back.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;

public final class RouteSetupInjector_Module_GetPointAFactory implements Factory<RoutePoint> {
  private final RouteSetupInjector.Module module;

  public RouteSetupInjector_Module_GetPointAFactory(RouteSetupInjector.Module module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  @Nullable
  public RoutePoint get() {  
    return module.getPointA();
  }

  public static Factory<RoutePoint> create(RouteSetupInjector.Module module) {  
    return new RouteSetupInjector_Module_GetPointAFactory(module);
  }
}
