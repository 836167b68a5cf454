/*
 * Dagger factory that returns the module's activity on each get and throws a NullPointerException
 * with a fixed message if the module gives back null.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteDetailsModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final RouteDetailsModule module;

  public RouteDetailsModule_ProvideActivityFactory(RouteDetailsModule module) {
    // The assert only runs when assertions are enabled, so otherwise a null module fails on the
    // first get instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return provideActivity();
  }

  public FragmentActivity provideActivity() {
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(RouteDetailsModule module) {
    return new RouteDetailsModule_ProvideActivityFactory(module);
  }
}
