/*
 * Supplies the module's activity as a Dagger Factory by reading module.getActivity() on each get,
 * and fails rather than hand out a null activity.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteSetupModule_GetActivityFactory implements Factory<FragmentActivity> {
  private final RouteSetupModule module;

  public RouteSetupModule_GetActivityFactory(RouteSetupModule module) {
    // The assert only runs when Java assertions are enabled; otherwise a null module shows up
    // later as a failure in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(RouteSetupModule module) {
    return new RouteSetupModule_GetActivityFactory(module);
  }
}
