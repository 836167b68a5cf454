/*
 * Dagger factory that turns a VelobikeCardNavigator from its provider into the
 * VelobikeContract.Navigator binding.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VelobikeCardInjector_Module_ProvideNavigatorFactory implements Factory<VelobikeContract.Navigator> {
  private Provider<VelobikeCardNavigator> navigatorProvider;

  public VelobikeCardInjector_Module_ProvideNavigatorFactory(Provider<VelobikeCardNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public VelobikeContract.Navigator get() {
    return provideNavigator(navigatorProvider.get());
  }

  public static VelobikeContract.Navigator provideNavigator(VelobikeCardNavigator navigator) {
    // Module.provideNavigator returns its argument, so the result is the same navigator instance.
    // A null navigator fails checkNotNull with a NullPointerException.
    return Preconditions.checkNotNull(VelobikeCardInjector.Module.provideNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
