/*
 * Dagger Factory that builds a new SearchSuggestNavigator on every get call. It passes in whatever
 * RootNavigator the held provider returns at that moment, and create is a static shortcut to the
 * constructor.
 */
package ru.yandex.yandexbus.inhouse.search.suggest;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class SearchSuggestNavigator_Factory implements Factory<SearchSuggestNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  public SearchSuggestNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {  
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public SearchSuggestNavigator get() {  
    // The RootNavigator is fetched on each call and not cached, so the provider decides whether it
    // is shared.
    return new SearchSuggestNavigator(rootNavigatorProvider.get());
  }

  public static Factory<SearchSuggestNavigator> create(Provider<RootNavigator> rootNavigatorProvider) {  
      return new SearchSuggestNavigator_Factory(rootNavigatorProvider);
  }
}
