/*
 * Produces the CarsharingService by combining a CarsharingApi and the SettingsService from their
 * providers in BackendModule.provideCarsharingService. get() and getCarsharingService() share one
 * path: fetch both dependencies, call the module, reject null.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingApi;
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class BackendModule_ProvideCarsharingServiceFactory implements Factory<CarsharingService> {
  private final BackendModule module;

  /**
   * Queried on every get(); whatever this provider does to build or reuse the API runs each time a
   * service is requested.
   */
  private final Provider<CarsharingApi> carsharingApiProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * The constructor asserts each argument only when assertions are enabled; with them off, a null
   * provider fails later when getCarsharingService() calls it.
   */
  public BackendModule_ProvideCarsharingServiceFactory(BackendModule module, Provider<CarsharingApi> carsharingApiProvider, Provider<SettingsService> settingsServiceProvider) {
    assert module != null;
    this.module = module;
    assert carsharingApiProvider != null;
    this.carsharingApiProvider = carsharingApiProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public CarsharingService get() {
    return getCarsharingService();
  }

  public CarsharingService getCarsharingService() {
    // The API is fetched before the settings service because arguments are evaluated left to
    // right.
    return Preconditions.checkNotNull(
        module.provideCarsharingService(carsharingApiProvider.get(), settingsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarsharingService> create(BackendModule module, Provider<CarsharingApi> carsharingApiProvider, Provider<SettingsService> settingsServiceProvider) {
    return new BackendModule_ProvideCarsharingServiceFactory(module, carsharingApiProvider, settingsServiceProvider);
  }
}
