/*
 * A Dagger factory for the navigator contract. On each get call, it takes a VelobikeNavigator from
 * the supplied provider and passes it through the module's provideNavigator. That method returns
 * it as the contract type.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeContract;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeNavigator;

public final class VelobikeCardModule_ProvideNavigatorFactory implements Factory<VelobikeContract.Navigator> {
  private final VelobikeCardModule module;
  private final Provider<VelobikeNavigator> navigatorProvider;

  public VelobikeCardModule_ProvideNavigatorFactory(VelobikeCardModule module, Provider<VelobikeNavigator> navigatorProvider) {
    assert module != null;
    this.module = module;
    // Both asserts check for null only when assertions are enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public VelobikeContract.Navigator get() {
    // The provider is asked first, so any cost or scoping of building the navigator applies on
    // each get. A null from the module throws.
    return Preconditions.checkNotNull(module.provideNavigator(navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VelobikeContract.Navigator> create(VelobikeCardModule module, Provider<VelobikeNavigator> navigatorProvider) {
    return new VelobikeCardModule_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
