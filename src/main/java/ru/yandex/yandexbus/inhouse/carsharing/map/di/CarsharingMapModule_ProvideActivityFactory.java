/*
 * Supplies the FragmentActivity held by a CarsharingMapModule through the Factory interface. Here
 * get delegates to provideActivity, which asks the module again on every call.
 */
package ru.yandex.yandexbus.inhouse.carsharing.map.di;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarsharingMapModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final CarsharingMapModule module;

  @Override
  public FragmentActivity get() {
    return provideActivity();
  }

  public CarsharingMapModule_ProvideActivityFactory(CarsharingMapModule module) {
    assert module != null;
    this.module = module;
  }

  public FragmentActivity provideActivity() {
    // A null activity from the module ends in a NullPointerException carrying this message instead
    // of reaching the consumer.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(CarsharingMapModule module) {
    return new CarsharingMapModule_ProvideActivityFactory(module);
  }
}
