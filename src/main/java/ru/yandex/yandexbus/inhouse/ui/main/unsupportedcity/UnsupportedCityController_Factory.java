/*
 * Builds an UnsupportedCityController for dependency injection from three providers: a detector, a
 * navigator and a storage. The static create method wraps the providers. Each get call asks every
 * provider for a value and passes the three, in that order, to a new controller.
 */
package ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnsupportedCityController_Factory implements Factory {
  private final Provider<UnsupportedCityDetector> detectorProvider;

  private final Provider<UnsupportedCityNavigator> navigatorProvider;

  private final Provider<UnsupportedCityStorage> storageProvider;

  private UnsupportedCityController_Factory(Provider<UnsupportedCityDetector> detectorProvider,
      Provider<UnsupportedCityNavigator> navigatorProvider,
      Provider<UnsupportedCityStorage> storageProvider) {
    this.detectorProvider = detectorProvider;
    this.navigatorProvider = navigatorProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Returns a fresh controller on every call. Whether the dependencies are shared between
   * controllers depends on the providers given to create.
   */
  @Override
  public final Object get() {
    return new UnsupportedCityController(detectorProvider.get(), navigatorProvider.get(), storageProvider.get());
  }

  public static UnsupportedCityController_Factory create(
      Provider<UnsupportedCityDetector> detectorProvider,
      Provider<UnsupportedCityNavigator> navigatorProvider,
      Provider<UnsupportedCityStorage> storageProvider) {
    return new UnsupportedCityController_Factory(detectorProvider, navigatorProvider, storageProvider);
  }
}
