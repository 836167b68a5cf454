/*
 * Supplies the settings screen's Interactor by taking a CarshareSettingsInteractor from the
 * provider and passing it through the module's provideInteractor method. get and create lead to
 * the same path. Each get asks the provider again, so whether callers share one interactor depends
 * on how that provider is scoped.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarshareSettingsInjector_Module_ProvideInteractorFactory implements Factory<CarshareSettingsContract.Interactor> {
  private final CarshareSettingsInjector.Module module;
  private final Provider<CarshareSettingsInteractor> interactorProvider;

  public CarshareSettingsInjector_Module_ProvideInteractorFactory(CarshareSettingsInjector.Module module, Provider<CarshareSettingsInteractor> objectProvider) {  
    assert module != null;
    this.module = module;
    assert objectProvider != null;
    this.interactorProvider = objectProvider;
  }

  @Override
  public CarshareSettingsContract.Interactor get() {  
    return provideInteractor();
  }

  public static Factory<CarshareSettingsContract.Interactor> create(CarshareSettingsInjector.Module module, Provider<CarshareSettingsInteractor> objectProvider) {  
    return new CarshareSettingsInjector_Module_ProvideInteractorFactory(module, objectProvider);
  }

  /**
   * Proxies {@link CarshareSettingsInjector.Module#provideInteractor(CarshareSettingsInteractor)}.
   */
  public CarshareSettingsContract.Interactor provideInteractor() {  
    // checkNotNull turns a null return from the module into a NullPointerException carrying this
    // message, so code that depends on this factory never receives a null Interactor.
    return Preconditions.checkNotNull(
        module.provideInteractor(interactorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
