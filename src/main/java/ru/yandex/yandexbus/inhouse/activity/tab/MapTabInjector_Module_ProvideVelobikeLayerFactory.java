/*
 * Supplies a VelobikeLayer for injection; each get() reads the current Context and MapProxy from
 * their providers and builds the layer through the module's static createVelobikeLayer method,
 * rejecting a null result.
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer;

public final class MapTabInjector_Module_ProvideVelobikeLayerFactory implements Factory<VelobikeLayer> {
  private final MapTabInjector.Module module;
  private final Provider<Context> contextProvider;
  private final Provider<MapProxy> mapProxyProvider;

  private MapTabInjector_Module_ProvideVelobikeLayerFactory(
      MapTabInjector.Module module,
      Provider<Context> contextProvider,
      Provider<MapProxy> mapProxyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapProxyProvider = mapProxyProvider;
  }

  /**
   * Wraps the three arguments in a new factory; the providers are not called until get().
   */
  public static MapTabInjector_Module_ProvideVelobikeLayerFactory create(
      MapTabInjector.Module module,
      Provider<Context> contextProvider,
      Provider<MapProxy> mapProxyProvider) {
    return new MapTabInjector_Module_ProvideVelobikeLayerFactory(module, contextProvider, mapProxyProvider);
  }

  /**
   * Context is resolved before MapProxy, since Java evaluates arguments left to right; a null from
   * createVelobikeLayer becomes a NullPointerException.
   */
  @Override
  public VelobikeLayer get() {
    return Preconditions.checkNotNull(
        MapTabInjector.Module.createVelobikeLayer(contextProvider.get(), mapProxyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
