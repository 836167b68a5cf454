/*
 * Supplies a PromoContract.Presenter on each get by taking a PromoPresenter from its provider and
 * passing it through the module's providePresenter, rejecting a null result with
 * Preconditions.checkNotNull.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromoInjector_Module_PromoPresenterFactory implements Factory<PromoContract.Presenter> {
  private final PromoInjector.Module module;
  private final Provider<PromoPresenter> objectProvider;

  public PromoInjector_Module_PromoPresenterFactory(PromoInjector.Module module, Provider<PromoPresenter> objectProvider) {
    // These asserts check the arguments only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert objectProvider != null;
    this.objectProvider = objectProvider;
  }

  @Override
  public PromoContract.Presenter get() {
    // This factory does no caching, so a new presenter comes back only if the provider creates one
    // per call.
    return Preconditions.checkNotNull(module.providePresenter(objectProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoContract.Presenter> create(PromoInjector.Module module, Provider<PromoPresenter> objectProvider) {
    return new PromoInjector_Module_PromoPresenterFactory(module, objectProvider);
  }
}
