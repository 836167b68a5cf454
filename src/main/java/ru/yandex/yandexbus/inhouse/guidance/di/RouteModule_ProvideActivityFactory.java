/*
 * Supplies the activity held by a RouteModule to the graph through a Dagger Factory, reading it
 * from the module on every get().
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final RouteModule module;

  public RouteModule_ProvideActivityFactory(RouteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentActivity get() {  
    // A null activity stored in the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideActivity(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(RouteModule module) {  
    return new RouteModule_ProvideActivityFactory(module);
  }
}
