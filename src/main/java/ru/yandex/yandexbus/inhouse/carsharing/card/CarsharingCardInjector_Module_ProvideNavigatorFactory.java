/*
 * Yields the card's Navigator contract by pulling a CarsharingCardNavigator from its provider and
 * passing it through Module.provideNavigator, which returns it unchanged. Each get asks the
 * provider again, so whether callers share one instance depends on that provider.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarsharingCardInjector_Module_ProvideNavigatorFactory implements Factory<CarsharingCardContract.Navigator> {
  private final CarsharingCardInjector.Module module;
  private final Provider<CarsharingCardNavigator> navigatorProvider;

  public CarsharingCardInjector_Module_ProvideNavigatorFactory(CarsharingCardInjector.Module module, Provider<CarsharingCardNavigator> navigatorProvider) {  
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CarsharingCardContract.Navigator get() {  
    // A null navigator becomes a NullPointerException with this message instead of being handed to
    // the caller.
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarsharingCardContract.Navigator> create(CarsharingCardInjector.Module module, Provider<CarsharingCardNavigator> navigatorProvider) {  
    return new CarsharingCardInjector_Module_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
