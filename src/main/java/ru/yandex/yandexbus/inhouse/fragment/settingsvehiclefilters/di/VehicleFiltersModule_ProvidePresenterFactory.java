/*
 * Produces the VehicleFiltersContract.Presenter by pulling a VehicleFiltersPresenter from
 * presenterProvider and handing it to the module's providePresenter, which returns the same
 * object. Each get asks the provider again; reuse of one presenter depends on that provider's
 * scoping.
 */
package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersContract;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersPresenter;

public final class VehicleFiltersModule_ProvidePresenterFactory implements Factory<VehicleFiltersContract.Presenter> {
  private final VehicleFiltersModule module;
  private final Provider<VehicleFiltersPresenter> presenterProvider;

  /**
   * The asserts guard against null only when assertions are enabled at runtime.
   */
  public VehicleFiltersModule_ProvidePresenterFactory(VehicleFiltersModule module,
      Provider<VehicleFiltersPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VehicleFiltersContract.Presenter get() {
    // The provider is called before the module, and a null result from either throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleFiltersContract.Presenter> create(VehicleFiltersModule module,
      Provider<VehicleFiltersPresenter> presenterProvider) {
    return new VehicleFiltersModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
