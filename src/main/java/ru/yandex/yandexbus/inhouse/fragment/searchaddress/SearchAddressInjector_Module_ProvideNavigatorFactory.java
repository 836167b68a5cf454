/*
 * Turns a SearchAddressNavigator from its provider into the contract's Navigator type through the
 * module's provideNavigator. Each get builds or fetches the navigator anew according to the
 * provider's scope, and a null result is rejected.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressInjector_Module_ProvideNavigatorFactory implements Factory<SearchAddressContract.Navigator> {
  private final SearchAddressInjector.Module module;
  private final Provider<SearchAddressNavigator> navigatorProvider;

  public SearchAddressInjector_Module_ProvideNavigatorFactory(SearchAddressInjector.Module module, Provider<SearchAddressNavigator> navigatorProvider) {
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SearchAddressContract.Navigator get() {
    return provideNavigator();
  }

  public SearchAddressContract.Navigator provideNavigator() {
    // The module returns its argument unchanged, so this null check in effect guards the navigator
    // provider's output.
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchAddressContract.Navigator> create(SearchAddressInjector.Module module, Provider<SearchAddressNavigator> navigatorProvider) {
    return new SearchAddressInjector_Module_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
