/*
 * Implements Dagger's Factory for ProfileContract.Presenter. Each get call obtains a
 * ProfilePresenter from the Provider and hands it back through AccountModule.bindProfilePresenter,
 * typed as the contract interface.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.profile.ProfileContract;
import ru.yandex.yandexbus.inhouse.account.profile.ProfilePresenter;

public final class AccountModule_ProfilePresenterFactory implements Factory<ProfileContract.Presenter> {
  private final AccountModule module;

  /**
   * This Provider is queried once per get call, and nothing is stored between calls.
   */
  private final Provider<ProfilePresenter> providerProvider;

  public AccountModule_ProfilePresenterFactory(
      AccountModule module, Provider<ProfilePresenter> providerProvider) {
    // The asserts guard against null arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public ProfileContract.Presenter get() {
    // If the bind method returns null, this throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.bindProfilePresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This returns a new factory typed as the Factory interface.
   */
  public static Factory<ProfileContract.Presenter> create(
      AccountModule module, Provider<ProfilePresenter> providerProvider) {
    return new AccountModule_ProfilePresenterFactory(module, providerProvider);
  }
}
