/*
 * Dagger factory behind the TransportFilterMapService binding, though its name speaks of a
 * favorites map service. It holds providers for the map proxy, the favorite transport repository
 * and settings. Each get pulls all three in that order and calls the static
 * Module.createTransportFilterMapService, so it returns a new service every time.
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.favorites.map.TransportFilterMapService;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class MapTabInjector_Module_ProvideFavoritesMapServiceFactory implements Factory<TransportFilterMapService> {
  private final MapTabInjector.Module module;

  private final Provider<MapProxy> mapProxyProvider;

  private final Provider<FavoriteTransportRepository> repositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private MapTabInjector_Module_ProvideFavoritesMapServiceFactory(MapTabInjector.Module module, Provider<MapProxy> mapProxyProvider, Provider<FavoriteTransportRepository> repositoryProvider, Provider<SettingsService> settingsServiceProvider) {  
    this.module = module;
    this.mapProxyProvider = mapProxyProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public TransportFilterMapService get() {  
    // The three providers are queried in the order the provider method declares its parameters; a
    // null service throws NullPointerException with this message.
    return Preconditions.<TransportFilterMapService>checkNotNull(
        MapTabInjector.Module.createTransportFilterMapService(
            mapProxyProvider.get(), 
            repositoryProvider.get(), 
            settingsServiceProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Sole public entry point, since the constructor is private; arguments must be passed in the
   * same order as the fields they fill.
   */
  public static MapTabInjector_Module_ProvideFavoritesMapServiceFactory create(MapTabInjector.Module module, Provider<MapProxy> mapProxyProvider, Provider<FavoriteTransportRepository> repositoryProvider, Provider<SettingsService> settingsServiceProvider) {  
    return new MapTabInjector_Module_ProvideFavoritesMapServiceFactory(module, mapProxyProvider, repositoryProvider, settingsServiceProvider);
  }
}
