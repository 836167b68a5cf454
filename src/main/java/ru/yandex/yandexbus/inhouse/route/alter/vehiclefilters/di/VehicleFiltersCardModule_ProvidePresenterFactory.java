/*
 * Supplies the vehicle filters card presenter as its contract type. Each get takes a presenter
 * from the provider, routes it through the module's providePresenter and rejects a null result.
 * Whether a new presenter is built on each call depends on the provider handed to create.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardContract;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardPresenter;

public final class VehicleFiltersCardModule_ProvidePresenterFactory implements Factory {
  private final VehicleFiltersCardModule module;
  private final Provider<VehicleFiltersCardPresenter> presenterProvider;

  @Override
  public Object get() {
    return providePresenter();
  }

  public VehicleFiltersCardModule_ProvidePresenterFactory(
      VehicleFiltersCardModule module, Provider<VehicleFiltersCardPresenter> presenterProvider) {
    // These checks exist only when assertions are enabled; without them a null argument is kept
    // until providePresenter dereferences it.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public VehicleFiltersCardContract.Presenter providePresenter() {
    // The provider's get runs first, so a failure while building the presenter is thrown before
    // this null check.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleFiltersCardContract.Presenter> create(
      VehicleFiltersCardModule module, Provider<VehicleFiltersCardPresenter> presenterProvider) {
    return new VehicleFiltersCardModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
