/*
 * Supplies a SuggestService by handing the SearchManager from its provider to
 * MapKitModule.providerSuggestService. get() and getSuggestService() run the same path: fetch the
 * manager, call the module, and throw NullPointerException with the quoted message on null.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.search.SearchManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.suggestservices.SuggestService;

public final class MapKitModule_ProviderSuggestServiceFactory implements Factory<SuggestService> {
  private final MapKitModule module;

  /**
   * Read once per get(), before the module call.
   */
  private final Provider<SearchManager> searchManagerProvider;

  /**
   * The asserts guard the arguments only when assertions are enabled.
   */
  public MapKitModule_ProviderSuggestServiceFactory(MapKitModule module, Provider<SearchManager> searchManagerProvider) {
    assert module != null;
    this.module = module;
    assert searchManagerProvider != null;
    this.searchManagerProvider = searchManagerProvider;
  }

  @Override
  public SuggestService get() {
    return getSuggestService();
  }

  public SuggestService getSuggestService() {
    return Preconditions.checkNotNull(
        module.providerSuggestService(searchManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, used to wire this factory.
   */
  public static Factory<SuggestService> create(MapKitModule module, Provider<SearchManager> searchManagerProvider) {
    return new MapKitModule_ProviderSuggestServiceFactory(module, searchManagerProvider);
  }
}
