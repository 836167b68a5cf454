/*
 * Implements Dagger's Factory for SettingsContract.Navigator. Each get call fetches a
 * SettingsNavigator from the Provider and routes it through AccountModule.bindSettingsNavigator,
 * so the caller gets that same object typed as the contract.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.settings.SettingsContract;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsNavigator;

public final class AccountModule_SettingsNavigatorFactory implements Factory<SettingsContract.Navigator> {
  private final AccountModule module;

  /**
   * This is consulted on every get call; whether instances are shared depends on this Provider
   * alone.
   */
  private final Provider<SettingsNavigator> providerProvider;

  public AccountModule_SettingsNavigatorFactory(
      AccountModule module, Provider<SettingsNavigator> providerProvider) {
    // With assertions disabled, a null module or provider passes here and fails only when get is
    // called.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public SettingsContract.Navigator get() {
    // A null result is never returned; it raises a NullPointerException with this message instead.
    return Preconditions.checkNotNull(
        module.bindSettingsNavigator(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This builds the factory the same way the constructor does.
   */
  public static Factory<SettingsContract.Navigator> create(
      AccountModule module, Provider<SettingsNavigator> providerProvider) {
    return new AccountModule_SettingsNavigatorFactory(module, providerProvider);
  }
}
