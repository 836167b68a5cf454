/*
 * Dagger factory for PlaceCardContract.Navigator. get() takes a PlaceCardNavigator from its
 * provider and passes it through the module's static provideNavigator. A null result is rejected
 * with a NullPointerException.
 */
package ru.yandex.yandexbus.inhouse.place.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaceCardInjector_Module_NavigatorFactory implements Factory {
  private Provider<PlaceCardNavigator> navigatorProvider;

  public PlaceCardInjector_Module_NavigatorFactory(Provider<PlaceCardNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static PlaceCardContract.Navigator proxyNavigator(PlaceCardNavigator paramPlaceCardNavigator)
  {
    PlaceCardContract.Navigator localNavigator = PlaceCardInjector.Module.provideNavigator(paramPlaceCardNavigator);
    return (PlaceCardContract.Navigator)Preconditions.checkNotNull(localNavigator, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Queries the provider on every call, so whether each call gets the same navigator depends on
   * how that provider is scoped.
   */
  @Override
  public final Object get() {
    return proxyNavigator((PlaceCardNavigator)this.navigatorProvider.get());
  }
}
