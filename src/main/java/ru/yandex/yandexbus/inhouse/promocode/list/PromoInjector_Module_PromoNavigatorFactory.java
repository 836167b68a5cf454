/*
 * Supplies a PromoContract.Navigator on each get by taking a PromoNavigator from its provider and
 * passing it through the module's provideNavigator. A null result fails at once in
 * Preconditions.checkNotNull instead of reaching the presenter.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromoInjector_Module_PromoNavigatorFactory implements Factory<PromoContract.Navigator> {
  private final PromoInjector.Module module;
  private final Provider<PromoNavigator> objectProvider;

  public PromoInjector_Module_PromoNavigatorFactory(PromoInjector.Module module, Provider<PromoNavigator> objectProvider) {
    assert module != null;
    this.module = module;
    assert objectProvider != null;
    this.objectProvider = objectProvider;
  }

  @Override
  public PromoContract.Navigator get() {
    // Each call asks the provider again, so whether instances are shared depends on that provider.
    return Preconditions.checkNotNull(module.provideNavigator(objectProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoContract.Navigator> create(PromoInjector.Module module, Provider<PromoNavigator> objectProvider) {
    return new PromoInjector_Module_PromoNavigatorFactory(module, objectProvider);
  }
}
