package ru.yandex.yandexbus.inhouse.navbar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the navigator; the module's result is checked so a null navigator fails at once.
 */
public final class NavigationBarInjector_Module_ProvideNavigatorFactory implements Factory<NavigationBarContract.Navigator> {
  private Provider<NavigationBarNavigator> navigatorProvider;

  @Override
  public final NavigationBarContract.Navigator get() {
    return provideNavigator(navigatorProvider.get());
  }

  /**
   * Throws with the given message if the module returns null.
   */
  public static NavigationBarContract.Navigator provideNavigator(NavigationBarNavigator navigator) {
    return Preconditions.checkNotNull(
        NavigationBarInjector.Module.provideNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
