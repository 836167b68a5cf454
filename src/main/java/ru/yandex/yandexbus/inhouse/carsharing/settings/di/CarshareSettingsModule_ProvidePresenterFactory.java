/*
 * Supplies CarshareSettingsContract.Presenter by taking a CarshareSettingsPresenter from its
 * provider and passing it through the module's providePresenter. Each get call repeats both steps,
 * so presenter reuse across calls depends entirely on the given provider.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsContract;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsPresenter;

public final class CarshareSettingsModule_ProvidePresenterFactory implements Factory<CarshareSettingsContract.Presenter> {
  private final CarshareSettingsModule module;

  private final Provider<CarshareSettingsPresenter> presenterProvider;

  @Override
  public CarshareSettingsContract.Presenter get() {
    return providePresenter();
  }

  public CarshareSettingsModule_ProvidePresenterFactory(
      CarshareSettingsModule module, Provider<CarshareSettingsPresenter> presenterProvider) {
    // The null checks here are assertions, active only when the JVM enables them. Otherwise a null
    // argument shows up on the first providePresenter call.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public CarshareSettingsContract.Presenter providePresenter() {
    // The presenter comes from the provider before the module sees it. A null from the module
    // raises a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarshareSettingsContract.Presenter> create(
      CarshareSettingsModule module, Provider<CarshareSettingsPresenter> presenterProvider) {
    return new CarshareSettingsModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
