/*
 * Supplies CarshareSettingsContract.Interactor by taking a CarshareSettingsInteractor from its
 * provider and passing it through the module's provideInteractor. Each get call asks the provider
 * again, so whether instances are shared depends on that provider, not on this factory.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsContract;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsInteractor;

public final class CarshareSettingsModule_ProvideInteractorFactory implements Factory<CarshareSettingsContract.Interactor> {
  private final CarshareSettingsModule module;

  private final Provider<CarshareSettingsInteractor> interactorProvider;

  @Override
  public CarshareSettingsContract.Interactor get() {
    return provideInteractor();
  }

  public CarshareSettingsModule_ProvideInteractorFactory(
      CarshareSettingsModule module, Provider<CarshareSettingsInteractor> interactorProvider) {
    // These asserts reject null arguments only when Java assertions are enabled. Otherwise a null
    // is stored and fails only on first use.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public CarshareSettingsContract.Interactor provideInteractor() {
    // The provider is queried before the module call. A null result from the module ends in a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideInteractor(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarshareSettingsContract.Interactor> create(
      CarshareSettingsModule module, Provider<CarshareSettingsInteractor> interactorProvider) {
    return new CarshareSettingsModule_ProvideInteractorFactory(module, interactorProvider);
  }
}
