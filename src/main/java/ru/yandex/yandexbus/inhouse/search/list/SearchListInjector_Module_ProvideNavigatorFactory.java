/*
 * Supplies the search-list Navigator by asking the SearchListNavigator provider for an instance
 * and passing it through SearchListInjector.Module.provideNavigator. The factory is built only
 * through create().
 */
package ru.yandex.yandexbus.inhouse.search.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchListInjector_Module_ProvideNavigatorFactory implements Factory<SearchListContract.Navigator> {
  private final SearchListInjector.Module module;
  private final Provider<SearchListNavigator> navigatorProvider;

  private SearchListInjector_Module_ProvideNavigatorFactory(SearchListInjector.Module module,
      Provider<SearchListNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final SearchListContract.Navigator get() {
    // Each get() asks navigatorProvider again, so whether callers share one navigator depends on
    // how that provider is scoped. A null coming from the provider throws NullPointerException
    // here.
    return Preconditions.checkNotNull(
        SearchListInjector.Module.provideNavigator(navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchListInjector_Module_ProvideNavigatorFactory create(SearchListInjector.Module module,
      Provider<SearchListNavigator> navigatorProvider) {
    return new SearchListInjector_Module_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
