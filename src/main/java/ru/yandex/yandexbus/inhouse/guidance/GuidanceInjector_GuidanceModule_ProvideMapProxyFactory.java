/*
 * Dagger factory exposing MapProxy by passing the instance from its provider through
 * GuidanceModule.provideMapProxy. That method returns it unchanged, so get() yields whatever the
 * upstream provider yields.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector.GuidanceModule;
import ru.yandex.yandexbus.inhouse.map.MapProxy;

public final class GuidanceInjector_GuidanceModule_ProvideMapProxyFactory implements Factory<MapProxy> {
  private final GuidanceModule module;
  private final Provider<MapProxy> mapProxyProvider;

  public GuidanceInjector_GuidanceModule_ProvideMapProxyFactory(
      GuidanceModule module, Provider<MapProxy> mapProxyProvider) {
    assert module != null;
    this.module = module;
    assert mapProxyProvider != null;
    this.mapProxyProvider = mapProxyProvider;
  }

  @Override
  public MapProxy get() {
    // If the upstream provider returns null, the check turns it into a NullPointerException here
    // rather than returning null.
    return Preconditions.checkNotNull(
        module.provideMapProxy(mapProxyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapProxy> create(
      GuidanceModule module, Provider<MapProxy> mapProxyProvider) {
    return new GuidanceInjector_GuidanceModule_ProvideMapProxyFactory(module, mapProxyProvider);
  }
}
