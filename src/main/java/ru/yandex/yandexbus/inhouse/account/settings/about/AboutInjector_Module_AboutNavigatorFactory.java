/*
 * Supplies the About screen's Navigator contract. It fetches an AboutNavigator from its provider
 * and passes it through the module's static provideNavigator. Each get asks the provider again, so
 * whether instances are shared depends on that provider.
 */
package ru.yandex.yandexbus.inhouse.account.settings.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutInjector_Module_AboutNavigatorFactory
    implements Factory<AboutContract.Navigator> {
  private final AboutInjector.Module module;
  private final Provider<AboutNavigator> navigatorProvider;

  public AboutInjector_Module_AboutNavigatorFactory(
      AboutInjector.Module module, Provider<AboutNavigator> navigatorProvider) {  
    // These asserts only act when JVM assertions are enabled; otherwise null arguments are stored
    // as given.
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AboutContract.Navigator get() {  
    // A null result from provideNavigator becomes a NullPointerException with this message instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(
        AboutInjector.Module.provideNavigator(navigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutContract.Navigator> create(
      AboutInjector.Module module, Provider<AboutNavigator> navigatorProvider) {  
    return new AboutInjector_Module_AboutNavigatorFactory(module, navigatorProvider);
  }
}
