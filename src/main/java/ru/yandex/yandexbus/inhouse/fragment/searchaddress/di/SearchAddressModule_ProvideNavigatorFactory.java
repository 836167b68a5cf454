/*
 * Builds the Navigator contract object by asking navigatorProvider for a SearchAddressNavigator
 * and passing it through the module's provideNavigator, which returns it unchanged. The provider
 * is consulted on each get, so whether callers share one navigator depends on that provider and
 * not on this factory.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressContract;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressNavigator;

public final class SearchAddressModule_ProvideNavigatorFactory implements Factory<SearchAddressContract.Navigator> {
  private final SearchAddressModule module;
  private final Provider<SearchAddressNavigator> navigatorProvider;

  public SearchAddressModule_ProvideNavigatorFactory(SearchAddressModule module,
      Provider<SearchAddressNavigator> navigatorProvider) {
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SearchAddressContract.Navigator get() {
    // The provider's get runs first, then the module call, then the null check, which throws a
    // NullPointerException with this message if the result is null.
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchAddressContract.Navigator> create(SearchAddressModule module,
      Provider<SearchAddressNavigator> navigatorProvider) {
    return new SearchAddressModule_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
