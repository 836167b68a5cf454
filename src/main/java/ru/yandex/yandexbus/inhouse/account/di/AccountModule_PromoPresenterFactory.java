/*
 * Implements Dagger's Factory for PromoContract.Presenter. Each get call takes a PromoPresenter
 * from the Provider and returns it through AccountModule.bindPromoPresenter under the contract
 * interface.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.promocode.list.PromoContract;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoPresenter;

public final class AccountModule_PromoPresenterFactory implements Factory<PromoContract.Presenter> {
  private final AccountModule module;

  /**
   * This Provider is queried anew on each get call; this class keeps no instance.
   */
  private final Provider<PromoPresenter> providerProvider;

  public AccountModule_PromoPresenterFactory(
      AccountModule module, Provider<PromoPresenter> providerProvider) {
    // These checks run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public PromoContract.Presenter get() {
    // Preconditions.checkNotNull throws a NullPointerException with the message below when the
    // bind method returns null.
    return Preconditions.checkNotNull(
        module.bindPromoPresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is a static counterpart of the constructor.
   */
  public static Factory<PromoContract.Presenter> create(
      AccountModule module, Provider<PromoPresenter> providerProvider) {
    return new AccountModule_PromoPresenterFactory(module, providerProvider);
  }
}
