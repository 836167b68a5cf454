/*
 * Builds a CarshareSettingsInteractor from a SettingsService and a CarsharingManager taken from
 * their providers. get and createInteractor do the same thing, and each call constructs a new
 * interactor. Because the interactor reads the current city in its constructor, the moment of the
 * call decides which city it uses.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManager;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class CarshareSettingsInteractor_Factory implements Factory<CarshareSettingsInteractor> {
  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<CarsharingManager> carsharingManagerProvider;

  public CarshareSettingsInteractor_Factory(Provider<SettingsService> settingsServiceProvider, Provider<CarsharingManager> carsharingManagerProvider) {  
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert carsharingManagerProvider != null;
    this.carsharingManagerProvider = carsharingManagerProvider;
  }

  @Override
  public CarshareSettingsInteractor get() {  
    return createInteractor();
  }

  public static Factory<CarshareSettingsInteractor> create(Provider<SettingsService> settingsServiceProvider, Provider<CarsharingManager> carsharingManagerProvider) {  
    return new CarshareSettingsInteractor_Factory(settingsServiceProvider, carsharingManagerProvider);
  }

  public CarshareSettingsInteractor createInteractor() {  
    // The arguments follow the constructor's order: settings service first, then carsharing
    // manager.
    return new CarshareSettingsInteractor(settingsServiceProvider.get(), carsharingManagerProvider.get());
  }
}
