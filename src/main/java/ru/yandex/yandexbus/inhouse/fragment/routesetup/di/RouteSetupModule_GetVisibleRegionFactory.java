/*
 * Supplies the map's visible region as a Dagger Factory by reading module.getVisibleRegion() on
 * each get. Preconditions.checkNotNull rejects a null region with a NullPointerException instead
 * of passing it to the injected classes.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup.di;

import com.yandex.mapkit.map.VisibleRegion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteSetupModule_GetVisibleRegionFactory implements Factory<VisibleRegion> {
  private final RouteSetupModule module;

  public RouteSetupModule_GetVisibleRegionFactory(RouteSetupModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VisibleRegion get() {
    return Preconditions.checkNotNull(module.getVisibleRegion(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VisibleRegion> create(RouteSetupModule module) {
    return new RouteSetupModule_GetVisibleRegionFactory(module);
  }
}
