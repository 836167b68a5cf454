/*
 * Dagger factory that returns the FragmentActivity held by a StopOpenModule.
 */
package ru.yandex.yandexbus.inhouse.stop.open.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopOpenModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final StopOpenModule module;

  public StopOpenModule_ProvideActivityFactory(StopOpenModule module) {
    // assert runs only when assertions are enabled, so a null module may otherwise surface later
    // in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    // A null activity ends in NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(StopOpenModule module) {
    return new StopOpenModule_ProvideActivityFactory(module);
  }
}
