/*
 * Exposes SearchAddressNavigator as the SearchAddressContract.Navigator interface: each get() asks
 * the Provider for a navigator and hands it to Module.provideNavigator.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressInjector_Module_ProvideNavigatorFactory
    implements Factory {
  private Provider<SearchAddressNavigator> navigatorProvider;

  public SearchAddressInjector_Module_ProvideNavigatorFactory(Provider<SearchAddressNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    return provideNavigator(navigatorProvider.get());
  }

  /**
   * This class keeps only the Provider, so whether get() returns a fresh or a shared navigator is
   * decided by that Provider. A null navigator fails the check with a NullPointerException.
   */
  public static SearchAddressContract.Navigator provideNavigator(SearchAddressNavigator impl) {
    return Preconditions.checkNotNull(
        SearchAddressInjector.Module.provideNavigator(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
