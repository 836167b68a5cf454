/*
 * Dagger factory for the navigator binding: get takes a NavigationBarNavigator from its provider,
 * passes it through the module's provideNavigator and rejects a null result.
 */
package ru.yandex.yandexbus.inhouse.navbar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationBarInjector_Module_ProvideNavigatorFactory implements Factory<NavigationBarContract.Navigator> {
  private Provider<NavigationBarNavigator> navigatorProvider;

  public NavigationBarInjector_Module_ProvideNavigatorFactory(Provider<NavigationBarNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static NavigationBarInjector_Module_ProvideNavigatorFactory create(Provider<NavigationBarNavigator> navigatorProvider) {
    return new NavigationBarInjector_Module_ProvideNavigatorFactory(navigatorProvider);
  }

  @Override
  public final NavigationBarContract.Navigator get() {
    return provideNavigator(navigatorProvider.get());
  }

  public static NavigationBarContract.Navigator provideNavigator(NavigationBarNavigator navigator) {
    // Throws a NullPointerException with this message if the module returns null, so callers never
    // receive a null navigator.
    return Preconditions.checkNotNull(
        NavigationBarInjector.Module.provideNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
