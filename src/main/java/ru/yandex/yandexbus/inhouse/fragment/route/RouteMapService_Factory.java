/*
 * Builds RouteMapService instances for Dagger injection from four injected providers. The static
 * create method makes the factory. Its get method passes the work to createInstance, which asks
 * each provider for its value every time an instance is requested and passes the values to the
 * constructor.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class RouteMapService_Factory implements Factory {
  private final Provider<MapProxy> mapProxyProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<MasstransitService> masstransitServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * Because the class implements the raw Factory type, get returns a plain Object, and callers of
   * this method must cast it.
   */
  @Override
  public Object get() {
    return createInstance();
  }

  public RouteMapService_Factory(Provider<MapProxy> mapProxyProvider, Provider<SettingsService> settingsServiceProvider, Provider<MasstransitService> masstransitServiceProvider, Provider<Context> contextProvider) {  
      // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
      // and fails with NullPointerException at createInstance.
      assert mapProxyProvider != null;
      this.mapProxyProvider = mapProxyProvider;
      assert settingsServiceProvider != null;
      this.settingsServiceProvider = settingsServiceProvider;
      assert masstransitServiceProvider != null;
      this.masstransitServiceProvider = masstransitServiceProvider;
      assert contextProvider != null;
      this.contextProvider = contextProvider;  }

  public RouteMapService createInstance() {
    // No instance is cached here, so each call builds a new RouteMapService. Providers are queried
    // in argument order.
    return new RouteMapService(mapProxyProvider.get(), settingsServiceProvider.get(), masstransitServiceProvider.get(), contextProvider.get());  }

  /**
   * Exposes the factory typed as Factory<RouteMapService>, even though the class itself is raw.
   */
  public static Factory<RouteMapService> create(Provider<MapProxy> mapProxyProvider, Provider<SettingsService> settingsServiceProvider, Provider<MasstransitService> masstransitServiceProvider, Provider<Context> contextProvider) {  
    return new RouteMapService_Factory(mapProxyProvider, settingsServiceProvider, masstransitServiceProvider, contextProvider);
  }
}
