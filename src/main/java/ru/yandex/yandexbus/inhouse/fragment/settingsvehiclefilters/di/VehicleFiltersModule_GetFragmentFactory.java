/*
 * Supplies the fragment held by VehicleFiltersModule, reading it from the module on each get.
 */
package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersFragment;

public final class VehicleFiltersModule_GetFragmentFactory implements Factory<VehicleFiltersFragment> {
  private final VehicleFiltersModule module;

  public VehicleFiltersModule_GetFragmentFactory(VehicleFiltersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VehicleFiltersFragment get() {
    // Throws a NullPointerException with this message when the module was built with a null
    // fragment, so the failure shows at lookup rather than later in the consumer.
    return Preconditions.checkNotNull(
        module.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleFiltersFragment> create(VehicleFiltersModule module) {
    return new VehicleFiltersModule_GetFragmentFactory(module);
  }
}
