/*
 * Supplies CarshareSettingsContract.Presenter. On each get() it takes a CarshareSettingsPresenter
 * from its provider and passes it to the static providePresenter.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Like the navigator factory, it is given presenterProvider through the constructor.
 */
public final class CarshareSettingsInjector_Module_ProvidePresenterFactory implements Factory<CarshareSettingsContract.Presenter> {
  private Provider<CarshareSettingsPresenter> presenterProvider;

  public CarshareSettingsInjector_Module_ProvidePresenterFactory(
      Provider<CarshareSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override public final CarshareSettingsContract.Presenter get() {
    return providePresenter(presenterProvider.get());
  }

  public static CarshareSettingsContract.Presenter providePresenter(
      CarshareSettingsPresenter presenter) {
    // Throws NullPointerException if the module binding yields null. Otherwise the same presenter
    // comes back, typed as the contract.
    return Preconditions.checkNotNull(
        CarshareSettingsInjector.Module.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
