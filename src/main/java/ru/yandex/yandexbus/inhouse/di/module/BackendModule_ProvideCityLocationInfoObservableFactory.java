/*
 * Exposes an rx Observable of CityLocationInfo built by BackendModule from the SettingsService.
 * Each get() calls the module again, so whether callers share one Observable depends on what
 * provideCityLocationInfoObservable returns.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

import rx.Observable;

public final class BackendModule_ProvideCityLocationInfoObservableFactory implements Factory<Observable<CityLocationInfo>> {
  private final BackendModule module;

  private final Provider<SettingsService> settingsServiceProvider;

  public BackendModule_ProvideCityLocationInfoObservableFactory(BackendModule module, Provider<SettingsService> settingsServiceProvider) {
    assert module != null;
    this.module = module;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public Observable<CityLocationInfo> get() {
    return getCityLocationInfoObservable();
  }

  /**
   * The null check covers only the Observable reference itself; values it emits later are not
   * checked here.
   */
  public Observable<CityLocationInfo> getCityLocationInfoObservable() {
    return Preconditions.checkNotNull(
        module.provideCityLocationInfoObservable(settingsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lets the component build this factory from the module and the settings provider.
   */
  public static Factory<Observable<CityLocationInfo>> create(BackendModule module, Provider<SettingsService> settingsServiceProvider) {
    return new BackendModule_ProvideCityLocationInfoObservableFactory(module, settingsServiceProvider);
  }
}
