/*
 * Supplies a SearchManager from the Search binding via MapKitModule.createSearchManager. get()
 * resolves Search and delegates to the public static provideSearchManager, which can also be
 * called directly with a ready Search to get the same null-checked result.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.search.Search;
import com.yandex.mapkit.search.SearchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapKitModule_ProvideSearchManagerFactory implements Factory<SearchManager> {
  private final MapKitModule module;

  private final Provider<Search> searchProvider;

  private MapKitModule_ProvideSearchManagerFactory(MapKitModule module,
      Provider<Search> searchProvider) {
    this.module = module;
    this.searchProvider = searchProvider;
  }

  @Override
  public SearchManager get() {
    return provideSearchManager(searchProvider.get());
  }

  public static MapKitModule_ProvideSearchManagerFactory create(MapKitModule module,
      Provider<Search> searchProvider) {
    return new MapKitModule_ProvideSearchManagerFactory(module, searchProvider);
  }

  /**
   * Builds the manager from the given Search and throws a NullPointerException with the message
   * below if the module returns null.
   */
  public static SearchManager provideSearchManager(Search search) {
    return Preconditions.checkNotNull(
        MapKitModule.createSearchManager(search), "Cannot return null from a non-@Nullable @Provides method");
  }
}
