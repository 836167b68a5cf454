/*
 * Supplies the search card's Navigator by taking a RootNavigator and a RouteDetailsArgumentsHolder
 * from two Providers and passing both to Module.provideNavigator.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgumentsHolder;

public final class SearchCardInjector_Module_ProvideNavigatorFactory
    implements Factory {
  private Provider<RootNavigator> navigatorProvider;

  private Provider<RouteDetailsArgumentsHolder> holderProvider;

  public SearchCardInjector_Module_ProvideNavigatorFactory(
      Provider<RootNavigator> navigatorProvider, Provider<RouteDetailsArgumentsHolder> holderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.holderProvider = holderProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried on every call, and Module.provideNavigator constructs a new
    // SearchCardNavigator each time, so repeated get() calls never return the same navigator.
    return provideNavigator(navigatorProvider.get(), holderProvider.get());
  }

  /**
   * Module.provideNavigator returns a fresh object created with new, so the null check passes
   * whenever construction succeeds.
   */
  public static SearchCardContract.Navigator provideNavigator(
      RootNavigator navigator, RouteDetailsArgumentsHolder holder) {
    return Preconditions.checkNotNull(
        SearchCardInjector.Module.provideNavigator(navigator, holder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
