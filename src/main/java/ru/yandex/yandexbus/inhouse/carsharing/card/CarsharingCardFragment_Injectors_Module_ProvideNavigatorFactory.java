/*
 * Turns a CarsharingCardNavigator provider into the Navigator contract type. get takes a navigator
 * from the provider and passes it through the module's static provideNavigator, then null-checks
 * the result.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarsharingCardFragment_Injectors_Module_ProvideNavigatorFactory
    implements Factory<CarsharingCardContract.Navigator> {
  /**
   * Assigned by the constructor and used by get.
   */
  private final Provider<CarsharingCardNavigator> navigatorProvider;

  public CarsharingCardFragment_Injectors_Module_ProvideNavigatorFactory(
      Provider<CarsharingCardNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static, so a caller that already holds a navigator can get the Navigator without building this
   * factory. A null result throws.
   */
  public static CarsharingCardContract.Navigator proxyProvideNavigator(
      CarsharingCardNavigator navigator) {
    return Preconditions.checkNotNull(
        CarsharingCardFragment.Injectors.Module.provideNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CarsharingCardContract.Navigator get() {
    return proxyProvideNavigator(navigatorProvider.get());
  }
}
