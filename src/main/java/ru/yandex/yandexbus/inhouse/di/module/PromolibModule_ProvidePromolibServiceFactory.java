/*
 * Supplies PromolibService by passing the PromolibServiceImpl from its provider through
 * PromolibModule.toPromolibService, which returns that object as the interface type.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.promolib.PromolibService;
import ru.yandex.yandexbus.inhouse.promolib.PromolibServiceImpl;

public final class PromolibModule_ProvidePromolibServiceFactory implements Factory<PromolibService> {
  private final PromolibModule module;

  /**
   * Source of the implementation; whatever it returns is what callers of get() receive, only
   * retyped.
   */
  private final Provider<PromolibServiceImpl> objectProvider;

  public PromolibModule_ProvidePromolibServiceFactory(PromolibModule module, Provider<PromolibServiceImpl> objectProvider) {
    assert module != null;
    this.module = module;
    assert objectProvider != null;
    this.objectProvider = objectProvider;
  }

  @Override
  public PromolibService get() {
    return getPromolibService();
  }

  public PromolibService getPromolibService() {
    // Since toPromolibService returns its argument, this check throws exactly when objectProvider
    // yields null.
    return Preconditions.checkNotNull(
        module.toPromolibService(objectProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromolibService> create(PromolibModule module, Provider<PromolibServiceImpl> objectProvider) {
    return new PromolibModule_ProvidePromolibServiceFactory(module, objectProvider);
  }
}
