/*
 * Implements Dagger's Factory for SettingsContract.Presenter. Each get call obtains a
 * SettingsPresenter from the Provider and returns it, via AccountModule.bindSettingsPresenter, as
 * the contract interface.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.settings.SettingsContract;
import ru.yandex.yandexbus.inhouse.account.settings.SettingsPresenter;

public final class AccountModule_SettingsPresenterFactory implements Factory<SettingsContract.Presenter> {
  private final AccountModule module;

  /**
   * This Provider is asked again on every get call, with no caching in this class.
   */
  private final Provider<SettingsPresenter> providerProvider;

  public AccountModule_SettingsPresenterFactory(
      AccountModule module, Provider<SettingsPresenter> providerProvider) {
    // The arguments are checked only when assertions are enabled; otherwise a null fails at the
    // first get.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public SettingsContract.Presenter get() {
    // If the bind method yields null, this throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.bindSettingsPresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is a static equivalent of the constructor.
   */
  public static Factory<SettingsContract.Presenter> create(
      AccountModule module, Provider<SettingsPresenter> providerProvider) {
    return new AccountModule_SettingsPresenterFactory(module, providerProvider);
  }
}
