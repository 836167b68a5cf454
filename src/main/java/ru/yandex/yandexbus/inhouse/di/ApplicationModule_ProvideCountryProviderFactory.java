/*
 * Supplies the application module's country provider to Dagger. Each get() calls
 * provideCountryProvider() anew, and a null result raises a NullPointerException carrying the
 * message below instead of being passed on.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.service.location.country.CountryProvider;

public final class ApplicationModule_ProvideCountryProviderFactory implements Factory<CountryProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCountryProviderFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CountryProvider get() {  
    return Preconditions.checkNotNull(
        module.provideCountryProvider(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryProvider> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideCountryProviderFactory(module);
  }
}
