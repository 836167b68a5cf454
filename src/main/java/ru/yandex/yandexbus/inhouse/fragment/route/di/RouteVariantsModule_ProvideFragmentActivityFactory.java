/*
 * Supplies the activity stored in the module, so the same activity instance comes back on every
 * get().
 */
package ru.yandex.yandexbus.inhouse.fragment.route.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteVariantsModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
  private final RouteVariantsModule module;

  public RouteVariantsModule_ProvideFragmentActivityFactory(RouteVariantsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentActivity get() {  
    // The module's activity field has no non-null marker, so a missing activity surfaces here as a
    // NullPointerException when first requested.
    return Preconditions.checkNotNull(
        module.getActivity(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(RouteVariantsModule module) {  
    return new RouteVariantsModule_ProvideFragmentActivityFactory(module);
  }
}
