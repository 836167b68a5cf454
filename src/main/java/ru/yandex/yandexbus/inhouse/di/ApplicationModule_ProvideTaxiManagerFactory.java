/*
 * Supplies the TaxiManager built by ApplicationModule; get() and getTaxiManager() both reach the
 * module through one null check.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;

public final class ApplicationModule_ProvideTaxiManagerFactory implements Factory<TaxiManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTaxiManagerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TaxiManager get() {
    return getTaxiManager();
  }

  public TaxiManager getTaxiManager() {
    // Throws NullPointerException with the given message if provideTaxiManager returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(
        module.provideTaxiManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaxiManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideTaxiManagerFactory(module);
  }
}
