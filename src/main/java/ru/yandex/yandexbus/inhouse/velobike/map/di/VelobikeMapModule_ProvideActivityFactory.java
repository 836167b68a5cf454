/*
 * Dagger factory that returns the FragmentActivity supplied by VelobikeMapModule.provideActivity,
 * and it calls the module again on each get.
 */
package ru.yandex.yandexbus.inhouse.velobike.map.di;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VelobikeMapModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final VelobikeMapModule module;

  public VelobikeMapModule_ProvideActivityFactory(VelobikeMapModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentActivity get() {  
    // A null from the module is rejected here with a NullPointerException carrying this message,
    // so it is never injected.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(VelobikeMapModule module) {
    return new VelobikeMapModule_ProvideActivityFactory(module);
  }
}
