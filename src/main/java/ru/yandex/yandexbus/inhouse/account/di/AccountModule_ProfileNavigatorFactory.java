/*
 * Implements Dagger's Factory for ProfileContract.Navigator. Each get call asks the Provider for a
 * ProfileNavigator and returns it through AccountModule.bindProfileNavigator, which leaves it
 * unchanged apart from its type.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.profile.ProfileContract;
import ru.yandex.yandexbus.inhouse.account.profile.ProfileNavigator;

public final class AccountModule_ProfileNavigatorFactory implements Factory<ProfileContract.Navigator> {
  private final AccountModule module;

  /**
   * A fresh lookup happens on each get call; whether the instance is shared is decided by this
   * Provider.
   */
  private final Provider<ProfileNavigator> providerProvider;

  public AccountModule_ProfileNavigatorFactory(
      AccountModule module, Provider<ProfileNavigator> providerProvider) {
    // These null checks exist only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public ProfileContract.Navigator get() {
    // A null result is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.bindProfileNavigator(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is a static factory method that is equivalent to the constructor.
   */
  public static Factory<ProfileContract.Navigator> create(
      AccountModule module, Provider<ProfileNavigator> providerProvider) {
    return new AccountModule_ProfileNavigatorFactory(module, providerProvider);
  }
}
