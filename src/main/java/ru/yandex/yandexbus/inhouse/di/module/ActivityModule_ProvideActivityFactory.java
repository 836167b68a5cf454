/*
 * Supplies ActivityModule's activity wherever a FragmentActivity is requested, and get delegates
 * to the static provideActivity.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final ActivityModule module;

  private ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return provideActivity(module);
  }

  public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }

  /**
   * Returns the BaseActivity field as its FragmentActivity supertype, and a null field makes
   * checkNotNull throw NullPointerException with this message.
   */
  public static FragmentActivity provideActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.activity, "Cannot return null from a non-@Nullable @Provides method");
  }
}
