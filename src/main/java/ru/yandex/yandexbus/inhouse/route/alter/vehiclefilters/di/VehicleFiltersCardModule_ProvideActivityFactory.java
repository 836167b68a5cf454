/*
 * Hands out the activity stored in a VehicleFiltersCardModule through the Factory interface. get
 * delegates to provideActivity, which reads the module's field on every call and refuses a null
 * result.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleFiltersCardModule_ProvideActivityFactory implements Factory {
  private final VehicleFiltersCardModule module;

  @Override
  public Object get() {
    return provideActivity();
  }

  public VehicleFiltersCardModule_ProvideActivityFactory(VehicleFiltersCardModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails later, when get is
    // called.
    assert module != null;
    this.module = module;
  }

  public FragmentActivity provideActivity() {
    // checkNotNull throws a NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(VehicleFiltersCardModule module) {
    return new VehicleFiltersCardModule_ProvideActivityFactory(module);
  }
}
