/*
 * Supplies the first route end as a Dagger Factory by reading module.getPointA() on each get.
 * Unlike the activity factory it does no null check, so null passes through as a valid value.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup.di;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;

public final class RouteSetupModule_GetPointAFactory implements Factory<RoutePoint> {
  private final RouteSetupModule module;

  public RouteSetupModule_GetPointAFactory(RouteSetupModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  @Nullable
  public RoutePoint get() {
    return module.getPointA();
  }

  public static Factory<RoutePoint> create(RouteSetupModule module) {
    return new RouteSetupModule_GetPointAFactory(module);
  }
}
