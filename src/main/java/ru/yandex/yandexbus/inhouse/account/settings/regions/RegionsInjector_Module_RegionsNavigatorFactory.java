/*
 * Supplies the region screen's navigator. get takes a RegionsNavigator from its provider and
 * passes it through RegionsInjector.Module.navigator, which returns it as a
 * RegionsContract.Navigator.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegionsInjector_Module_RegionsNavigatorFactory implements Factory {
  private Provider<RegionsNavigator> navigatorProvider;

  public RegionsInjector_Module_RegionsNavigatorFactory(Provider<RegionsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    return provideNavigator(navigatorProvider.get());
  }

  public static RegionsContract.Navigator provideNavigator(RegionsNavigator navigator) {
    // If the module returns null, the call fails here with the given message and nothing is handed
    // out.
    return Preconditions.checkNotNull(RegionsInjector.Module.navigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
