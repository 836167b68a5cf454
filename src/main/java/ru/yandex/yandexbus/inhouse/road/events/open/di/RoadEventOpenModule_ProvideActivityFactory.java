/*
 * Supplies the module's activity on each get() call. A null activity from the module raises a
 * NullPointerException with the given message. create builds a factory bound to one module.
 */
package ru.yandex.yandexbus.inhouse.road.events.open.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoadEventOpenModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final RoadEventOpenModule module;

  public RoadEventOpenModule_ProvideActivityFactory(RoadEventOpenModule module) {  
    // The assert checks only when assertions are enabled. Otherwise a null module fails later, at
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentActivity get() {  
    return provideActivity();
  }

  public static Factory<FragmentActivity> create(RoadEventOpenModule module) {  
    return new RoadEventOpenModule_ProvideActivityFactory(module);
  }

  public FragmentActivity provideActivity() {  
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
