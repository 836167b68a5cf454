/*
 * Supplies the FragmentActivity held by a CarshareSettingsModule through the Factory interface.
 * Here get delegates to getActivity, which asks the module again on every call.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.di;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarshareSettingsModule_GetActivityFactory implements Factory<FragmentActivity> {
  private final CarshareSettingsModule module;

  @Override
  public FragmentActivity get() {
    return getActivity();
  }

  public CarshareSettingsModule_GetActivityFactory(CarshareSettingsModule module) {
    assert module != null;
    this.module = module;
  }

  public FragmentActivity getActivity() {
    // A null activity from the module ends in a NullPointerException with this message rather than
    // reaching the consumer.
    return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(CarshareSettingsModule module) {
    return new CarshareSettingsModule_GetActivityFactory(module);
  }
}
