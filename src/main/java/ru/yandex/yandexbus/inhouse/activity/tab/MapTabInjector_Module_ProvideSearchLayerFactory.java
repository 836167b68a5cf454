/*
 * Supplies a SearchLayer for injection: each get() takes a Context and a MapProxy from their
 * providers, passes them to the module's static createSearchLayer method and returns the result
 * after a non-null check.
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer;

public final class MapTabInjector_Module_ProvideSearchLayerFactory implements Factory<SearchLayer> {
  private final MapTabInjector.Module module;
  private final Provider<Context> contextProvider;
  private final Provider<MapProxy> mapProxyProvider;

  private MapTabInjector_Module_ProvideSearchLayerFactory(
      MapTabInjector.Module module,
      Provider<Context> contextProvider,
      Provider<MapProxy> mapProxyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapProxyProvider = mapProxyProvider;
  }

  /**
   * Only stores the providers, so no Context or MapProxy is requested until get() is called.
   */
  public static MapTabInjector_Module_ProvideSearchLayerFactory create(
      MapTabInjector.Module module,
      Provider<Context> contextProvider,
      Provider<MapProxy> mapProxyProvider) {
    return new MapTabInjector_Module_ProvideSearchLayerFactory(module, contextProvider, mapProxyProvider);
  }

  /**
   * A null result fails here with a NullPointerException carrying the message below, rather than
   * reaching the class being injected.
   */
  @Override
  public SearchLayer get() {
    return Preconditions.checkNotNull(
        MapTabInjector.Module.createSearchLayer(contextProvider.get(), mapProxyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
