/*
 * Supplies a TransportLayer for injection: get() resolves the Context and MapProxy providers and
 * hands both to the module's static createTransportLayer method, returning its result only when it
 * is non-null.
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;

public final class MapTabInjector_Module_ProvideTransportLayerFactory implements Factory<TransportLayer> {
  private final MapTabInjector.Module module;
  private final Provider<Context> contextProvider;
  private final Provider<MapProxy> mapProxyProvider;

  private MapTabInjector_Module_ProvideTransportLayerFactory(
      MapTabInjector.Module module,
      Provider<Context> contextProvider,
      Provider<MapProxy> mapProxyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapProxyProvider = mapProxyProvider;
  }

  /**
   * The providers are kept as given and first called from get(), so creating the factory requests
   * neither a Context nor a MapProxy.
   */
  public static MapTabInjector_Module_ProvideTransportLayerFactory create(
      MapTabInjector.Module module,
      Provider<Context> contextProvider,
      Provider<MapProxy> mapProxyProvider) {
    return new MapTabInjector_Module_ProvideTransportLayerFactory(module, contextProvider, mapProxyProvider);
  }

  /**
   * If createTransportLayer returns null, checkNotNull throws a NullPointerException with the
   * message below.
   */
  @Override
  public TransportLayer get() {
    return Preconditions.checkNotNull(
        MapTabInjector.Module.createTransportLayer(contextProvider.get(), mapProxyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
