/*
 * Supplies a CountryDetector by calling the module's provideCountryDetector on every get, without
 * caching, so sharing depends entirely on the module.
 */
package ru.yandex.yandexbus.inhouse.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector;

public final class BusActivityInjector_Module_ProvideCountryDetectorFactory implements Factory<CountryDetector> {
  private final BusActivityInjector.Module module;

  public BusActivityInjector_Module_ProvideCountryDetectorFactory(BusActivityInjector.Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CountryDetector get() {
    return provideCountryDetector();
  }

  public CountryDetector provideCountryDetector() {
    // A null from the module becomes a NullPointerException carrying this message, so get never
    // returns null.
    return Preconditions.checkNotNull(
        module.provideCountryDetector(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryDetector> create(BusActivityInjector.Module module) {
    return new BusActivityInjector_Module_ProvideCountryDetectorFactory(module);
  }
}
