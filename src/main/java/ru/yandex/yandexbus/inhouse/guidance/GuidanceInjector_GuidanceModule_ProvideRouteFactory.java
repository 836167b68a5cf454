/*
 * Dagger factory handing out the RouteModel captured in GuidanceModule; every get() returns that
 * same route object.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector.GuidanceModule;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

public final class GuidanceInjector_GuidanceModule_ProvideRouteFactory implements Factory<RouteModel> {
  private final GuidanceModule module;

  public GuidanceInjector_GuidanceModule_ProvideRouteFactory(GuidanceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RouteModel get() {
    // GuidanceModule does not reject a null route at construction, so this is the point where a
    // null route fails, as a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRoute(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteModel> create(GuidanceModule module) {
    return new GuidanceInjector_GuidanceModule_ProvideRouteFactory(module);
  }
}
