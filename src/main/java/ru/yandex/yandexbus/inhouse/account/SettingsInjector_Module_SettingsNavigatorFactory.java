/*
 * Supplies SettingsContract.Navigator as a Dagger Factory: each get takes a SettingsNavigator from
 * the provider and passes it through the module's static binding.
 */
package ru.yandex.yandexbus.inhouse.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.settings.SettingsContract;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsNavigator;

public final class SettingsInjector_Module_SettingsNavigatorFactory implements Factory<SettingsContract.Navigator> {
  private final SettingsInjector.Module module;

  private final Provider<SettingsNavigator> navigatorProvider;

  /**
   * Private; instances come only from create.
   */
  private SettingsInjector_Module_SettingsNavigatorFactory(SettingsInjector.Module module, Provider<SettingsNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final SettingsContract.Navigator get() {
    // checkNotNull turns a null result into a NullPointerException carrying this message; the
    // provider is called on every get, so reuse depends on its scoping.
    return Preconditions.checkNotNull(SettingsInjector.Module.provideNavigator(navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsInjector_Module_SettingsNavigatorFactory create(SettingsInjector.Module module, Provider<SettingsNavigator> navigatorProvider) {
    return new SettingsInjector_Module_SettingsNavigatorFactory(module, navigatorProvider);
  }
}
