package ru.yandex.yandexbus.inhouse.carsharing.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Same shape as the navigator factory: presenterProvider must be set before get() is called.
 */
public final class CarshareSettingsInjector_Module_ProvidePresenterFactory implements Factory<CarshareSettingsContract.Presenter> {
  private Provider<CarshareSettingsPresenter> presenterProvider;

  @Override public final CarshareSettingsContract.Presenter get() {
    return providePresenter(presenterProvider.get());
  }

  public static CarshareSettingsContract.Presenter providePresenter(
      CarshareSettingsPresenter presenter) {
    // Throws rather than returning null, since the provides method is non-nullable.
    return Preconditions.checkNotNull(
        CarshareSettingsInjector.Module.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
