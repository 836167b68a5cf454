/*
 * Supplies StopLayers for injection by taking a Context and a MapProxy from their providers on
 * each get() and passing them to the module's static createStopLayers method.
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers;

public final class MapTabInjector_Module_ProvideStopLayerFactory implements Factory<StopLayers> {
  private final MapTabInjector.Module module;
  private final Provider<Context> contextProvider;
  private final Provider<MapProxy> mapProxyProvider;

  private MapTabInjector_Module_ProvideStopLayerFactory(
      MapTabInjector.Module module,
      Provider<Context> contextProvider,
      Provider<MapProxy> mapProxyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapProxyProvider = mapProxyProvider;
  }

  /**
   * Stores the providers without calling them, so building the factory requests nothing.
   */
  public static MapTabInjector_Module_ProvideStopLayerFactory create(
      MapTabInjector.Module module,
      Provider<Context> contextProvider,
      Provider<MapProxy> mapProxyProvider) {
    return new MapTabInjector_Module_ProvideStopLayerFactory(module, contextProvider, mapProxyProvider);
  }

  /**
   * The providers are asked in argument order, Context first; a null from createStopLayers raises
   * a NullPointerException with the message below.
   */
  @Override
  public StopLayers get() {
    return Preconditions.checkNotNull(
        MapTabInjector.Module.createStopLayers(contextProvider.get(), mapProxyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
