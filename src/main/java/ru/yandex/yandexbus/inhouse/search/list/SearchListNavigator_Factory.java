/*
 * Builds SearchListNavigator instances from a RootNavigator provider. Each get() calls that
 * provider again and wraps whatever RootNavigator it returns in a new navigator.
 */
package ru.yandex.yandexbus.inhouse.search.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class SearchListNavigator_Factory implements Factory<SearchListNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  private SearchListNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final SearchListNavigator get() {
    return new SearchListNavigator(rootNavigatorProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory, and it returns a
   * new one on every call.
   */
  public static SearchListNavigator_Factory create(Provider<RootNavigator> rootNavigatorProvider) {
    return new SearchListNavigator_Factory(rootNavigatorProvider);
  }
}
