package ru.yandex.yandexbus.inhouse.carsharing.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarsharingCardFragment_Injectors_Module_ProvideNavigatorFactory
    implements Factory<CarsharingCardContract.Navigator> {
  /**
   * Never assigned in this class, so get relies on it being set before use.
   */
  private Provider<CarsharingCardNavigator> navigatorProvider;

  /**
   * Static so callers holding a navigator can reuse the null check without a provider.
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
