/*
 * Dagger factory that takes an AdvertSettingsNavigator from its provider and exposes it as
 * AdvertSettingsContract.Navigator via the module's pass-through method.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertSettingsInjector_Module_AdvertSettingsNavigatorFactory implements Factory<AdvertSettingsContract.Navigator> {
  private Provider<AdvertSettingsNavigator> navigatorProvider;

  public AdvertSettingsInjector_Module_AdvertSettingsNavigatorFactory(Provider<AdvertSettingsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final AdvertSettingsContract.Navigator get() {  
    return provideNavigator(navigatorProvider.get());
  }

  public static AdvertSettingsContract.Navigator provideNavigator(AdvertSettingsNavigator navigator) {  
    // A null result throws a NullPointerException with this message; since the module method
    // returns its argument, a null can only come from the provider.
    return Preconditions.checkNotNull(
        AdvertSettingsInjector.Module.provideNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
