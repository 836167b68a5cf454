/*
 * Supplies UndergroundStationsRepository instances for injection, building a new one from the
 * current SearchService on each get call; the static create method is the only way to construct
 * the factory.
 */
package ru.yandex.yandexbus.inhouse.repos;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.search.SearchService;

public final class UndergroundStationsRepository_Factory implements Factory {
  private final Provider<SearchService> searchServiceProvider;

  private UndergroundStationsRepository_Factory(Provider<SearchService> searchServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public final Object get() {
    return new UndergroundStationsRepository(searchServiceProvider.get());
  }

  public static UndergroundStationsRepository_Factory create(
      Provider<SearchService> searchServiceProvider) {
    return new UndergroundStationsRepository_Factory(searchServiceProvider);
  }
}
