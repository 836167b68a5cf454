/*
 * Dagger factory that builds a RoutePointResolver around a SearchService. The create method wraps
 * a provider for injection, and the static helper builds a resolver from a service the caller
 * already has.
 */
package ru.yandex.yandexbus.inhouse.model.route;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.search.SearchService;

public final class RoutePointResolver_Factory implements Factory<RoutePointResolver> {
  private final Provider<SearchService> searchServiceProvider;

  public RoutePointResolver_Factory(Provider<SearchService> searchServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public final RoutePointResolver get() {
    // Nothing is cached here, so each call asks the provider again and constructs a new resolver.
    return new RoutePointResolver(searchServiceProvider.get());
  }

  public static RoutePointResolver_Factory create(Provider<SearchService> searchServiceProvider) {
    return new RoutePointResolver_Factory(searchServiceProvider);
  }

  /** Proxies {@link RoutePointResolver#RoutePointResolver(SearchService)}. */
  public static RoutePointResolver newRoutePointResolver(SearchService searchService) {
    return new RoutePointResolver(searchService);
  }
}
