/*
 * A Dagger factory that supplies the FragmentActivity held by a VelobikeCardModule. It reads the
 * activity from the module on every get call.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.di;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VelobikeCardModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final VelobikeCardModule module;

  public VelobikeCardModule_ProvideActivityFactory(VelobikeCardModule module) {
    // The assert checks for null only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    // checkNotNull throws if the module returns null, because the provider method is not marked
    // nullable.
    return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(VelobikeCardModule module) {
    return new VelobikeCardModule_ProvideActivityFactory(module);
  }
}
