/*
 * Dagger factory for FavoriteRoutesResolveUseCase, wiring in the data sync manager, the route URI
 * resolver use case and the route model factory. The static create method is the only entry point
 * because the constructor is private. Each get call returns a new use case built from whatever the
 * three providers hand back at that moment.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.domain.route.ResolveRouteUriUseCase;
import ru.yandex.yandexbus.inhouse.domain.route.RouteModelFactory;

public final class FavoriteRoutesResolveUseCase_Factory implements Factory {
  private final Provider<DataSyncManager> dataSyncManagerProvider;

  private final Provider<ResolveRouteUriUseCase> resolveRouteUriUseCaseProvider;

  private final Provider<RouteModelFactory> routeModelFactoryProvider;

  private FavoriteRoutesResolveUseCase_Factory(Provider<DataSyncManager> dataSyncManagerProvider, Provider<ResolveRouteUriUseCase> resolveRouteUriUseCaseProvider, Provider<RouteModelFactory> routeModelFactoryProvider) {  
    this.dataSyncManagerProvider = dataSyncManagerProvider;
    this.resolveRouteUriUseCaseProvider = resolveRouteUriUseCaseProvider;
    this.routeModelFactoryProvider = routeModelFactoryProvider;
  }

  @Override
  public final Object get() {  
    // Providers are read in the order of the use case's constructor parameters. Nothing is cached,
    // so two calls give two distinct use cases.
    return new FavoriteRoutesResolveUseCase(dataSyncManagerProvider.get(), resolveRouteUriUseCaseProvider.get(), routeModelFactoryProvider.get());
  }

  public static FavoriteRoutesResolveUseCase_Factory create(Provider<DataSyncManager> dataSyncManagerProvider, Provider<ResolveRouteUriUseCase> resolveRouteUriUseCaseProvider, Provider<RouteModelFactory> routeModelFactoryProvider) {  
    return new FavoriteRoutesResolveUseCase_Factory(dataSyncManagerProvider, resolveRouteUriUseCaseProvider, routeModelFactoryProvider);
  }
}
