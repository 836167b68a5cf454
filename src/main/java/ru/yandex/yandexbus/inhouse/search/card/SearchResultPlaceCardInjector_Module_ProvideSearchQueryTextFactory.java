/*
 * Supplies the search query text from a SearchResultPlaceCardInjector.Module, with get()
 * delegating to the static provider.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultPlaceCardInjector_Module_ProvideSearchQueryTextFactory implements Factory<String> {
  private SearchResultPlaceCardInjector.Module module;

  public SearchResultPlaceCardInjector_Module_ProvideSearchQueryTextFactory(SearchResultPlaceCardInjector.Module module) {
    this.module = module;
  }

  public static String provideSearchQueryText(SearchResultPlaceCardInjector.Module instance) {
    // A null query text fails here with NullPointerException, while an empty string passes through
    // unchanged.
    return Preconditions.checkNotNull(instance.searchQueryText, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public final String get() {
    return provideSearchQueryText(this.module);
  }
}
