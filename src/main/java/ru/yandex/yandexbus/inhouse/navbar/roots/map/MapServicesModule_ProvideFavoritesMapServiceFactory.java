/*
 * Supplies a TransportFilterMapService on request. create stores providers for a MapProxy, a
 * FavoriteTransportRepository and a SettingsService. get pulls one value from each, hands them to
 * MapServicesModule.INSTANCE.createTransportFilterMapService and rejects a null result. Nothing is
 * cached here, so each get call repeats the provider lookups.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.favorites.map.TransportFilterMapService;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class MapServicesModule_ProvideFavoritesMapServiceFactory
  implements Factory
{
  private final MapServicesModule module;
  private final Provider<MapProxy> mapProxyProvider;
  private final Provider<FavoriteTransportRepository> favoriteTransportRepositoryProvider;
  private final Provider<SettingsService> settingsServiceProvider;
  
  /**
   * The constructor is private, so instances come only from create. The providers stay unresolved
   * until get runs.
   */
  private MapServicesModule_ProvideFavoritesMapServiceFactory(MapServicesModule module, Provider<MapProxy> mapProxyProvider, Provider<FavoriteTransportRepository> favoriteTransportRepositoryProvider, Provider<SettingsService> settingsServiceProvider)
  {
    this.module = module;
    this.mapProxyProvider = mapProxyProvider;
    this.favoriteTransportRepositoryProvider = favoriteTransportRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }
  
  public static MapServicesModule_ProvideFavoritesMapServiceFactory create(MapServicesModule module, Provider<MapProxy> mapProxyProvider, Provider<FavoriteTransportRepository> favoriteTransportRepositoryProvider, Provider<SettingsService> settingsServiceProvider)
  {
    return new MapServicesModule_ProvideFavoritesMapServiceFactory(module, mapProxyProvider, favoriteTransportRepositoryProvider, settingsServiceProvider);
  }
  
  /**
   * Each provider is queried once per call, left to right. If the module method returns null,
   * Preconditions.checkNotNull throws a NullPointerException with the given message instead of
   * passing null on.
   */
  @Override
  public final Object get()
  {
    return (TransportFilterMapService)Preconditions.checkNotNull(MapServicesModule.INSTANCE.createTransportFilterMapService(this.mapProxyProvider.get(), this.favoriteTransportRepositoryProvider.get(), this.settingsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
