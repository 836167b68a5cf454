/*
 * Provides the contract's Presenter: get() takes an EulaPresenter from its provider and passes it
 * through Module.providePresenter. The result is checked, so a null from the module fails with an
 * error instead of being injected. The provider is read on every get(), not at construction.
 */
package ru.yandex.yandexbus.inhouse.intro.eula;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EulaInjector_Module_ProvidePresenterFactory implements Factory<EulaContract.Presenter> {
  private Provider<EulaPresenter> presenterProvider;

  public EulaInjector_Module_ProvidePresenterFactory(Provider<EulaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static EulaContract.Presenter providePresenter(EulaPresenter presenter) {
    return Preconditions.checkNotNull(
        EulaInjector.Module.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  @Override
  public EulaContract.Presenter get() {
    return providePresenter(presenterProvider.get());
  }
}
