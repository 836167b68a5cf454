/*
 * Supplies a SearchService by passing the SearchManager binding to
 * MapKitModule.createSearchService. get() resolves the manager and delegates to the static
 * provideSearchService, so when those bindings come from the neighbouring factories the chain runs
 * Search, then SearchManager, then SearchService.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.search.SearchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.search.SearchService;

public final class MapKitModule_ProviderSearchServiceFactory implements Factory<SearchService> {
  private final MapKitModule module;

  private final Provider<SearchManager> searchManagerProvider;

  private MapKitModule_ProviderSearchServiceFactory(MapKitModule module,
      Provider<SearchManager> searchManagerProvider) {
    this.module = module;
    this.searchManagerProvider = searchManagerProvider;
  }

  @Override
  public SearchService get() {
    return provideSearchService(searchManagerProvider.get());
  }

  public static MapKitModule_ProviderSearchServiceFactory create(MapKitModule module,
      Provider<SearchManager> searchManagerProvider) {
    return new MapKitModule_ProviderSearchServiceFactory(module, searchManagerProvider);
  }

  /**
   * Wraps the given manager, and rejects a null service with a NullPointerException and the
   * message below.
   */
  public static SearchService provideSearchService(SearchManager searchManager) {
    return Preconditions.checkNotNull(
        MapKitModule.createSearchService(searchManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
