/*
 * Dagger factory that takes an AboutNavigator from its provider and exposes it as
 * AboutContract.Navigator through AboutInjector.Module.provideNavigator.
 */
package ru.yandex.yandexbus.inhouse.account.settings.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutInjector_Module_NavigatorFactory implements Factory<AboutContract.Navigator> {
  private Provider<AboutNavigator> navigatorProvider;

  public AboutInjector_Module_NavigatorFactory(Provider<AboutNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final AboutContract.Navigator get() {  
    return provideNavigator(navigatorProvider.get());
  }

  public static AboutContract.Navigator provideNavigator(AboutNavigator navigator) {  
    // Throws a NullPointerException with this message if the module method returns null, because
    // the binding is not declared nullable.
    return Preconditions.checkNotNull(
        AboutInjector.Module.provideNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
