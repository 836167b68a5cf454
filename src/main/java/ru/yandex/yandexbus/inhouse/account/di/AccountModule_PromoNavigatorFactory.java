/*
 * Implements Dagger's Factory for PromoContract.Navigator. Each get call pulls a PromoNavigator
 * from the Provider and passes it through AccountModule.bindPromoNavigator, which returns that
 * same instance as the contract type.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.promocode.list.PromoContract;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoNavigator;

public final class AccountModule_PromoNavigatorFactory implements Factory<PromoContract.Navigator> {
  private final AccountModule module;

  /**
   * This Provider is asked on every get call, so any reuse of instances comes from it.
   */
  private final Provider<PromoNavigator> providerProvider;

  public AccountModule_PromoNavigatorFactory(
      AccountModule module, Provider<PromoNavigator> providerProvider) {
    // Null arguments are caught here only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public PromoContract.Navigator get() {
    // A null from the bind method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.bindPromoNavigator(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the same as calling the constructor, but exposes only the Factory interface.
   */
  public static Factory<PromoContract.Navigator> create(
      AccountModule module, Provider<PromoNavigator> providerProvider) {
    return new AccountModule_PromoNavigatorFactory(module, providerProvider);
  }
}
