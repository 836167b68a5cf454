/*
 * Dagger factory for the visible region. Each get asks the provider for a fresh region, passes it
 * through the module unchanged and rejects a null result.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import com.yandex.mapkit.map.VisibleRegion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteSetupInjector_Module_GetVisibleRegionFactory implements Factory {
  private final RouteSetupInjector.Module module;
  private final Provider<VisibleRegion> visibleRegionProvider;

  @Override
  public Object get() {
    return provideVisibleRegion();
  }

  public RouteSetupInjector_Module_GetVisibleRegionFactory(RouteSetupInjector.Module module, Provider<VisibleRegion> visibleRegionProvider) {  
    // These null checks are assertions, so they run only when the runtime enables them.
    assert module != null;
    this.module = module;
    assert visibleRegionProvider != null;
    this.visibleRegionProvider = visibleRegionProvider;
  }

  public VisibleRegion provideVisibleRegion() {
    // A null region stops here with Dagger's non-nullable provides message and never reaches a
    // consumer.
    return Preconditions.checkNotNull(module.getVisibleRegion(visibleRegionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VisibleRegion> create(RouteSetupInjector.Module module, Provider<VisibleRegion> visibleRegionProvider) {  
    return new RouteSetupInjector_Module_GetVisibleRegionFactory(module, visibleRegionProvider);
  }
}
