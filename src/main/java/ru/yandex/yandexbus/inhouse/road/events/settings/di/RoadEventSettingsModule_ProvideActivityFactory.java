/*
 * Hands out the FragmentActivity held by a RoadEventSettingsModule through Dagger's Factory
 * interface. get delegates to provideActivity, which reads the module's activity on each call and
 * rejects null.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoadEventSettingsModule_ProvideActivityFactory implements Factory {
  private final RoadEventSettingsModule module;

  @Override
  public Object get() {
    return provideActivity();
  }

  public RoadEventSettingsModule_ProvideActivityFactory(RoadEventSettingsModule module) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null module is stored
    // and fails at the first get.
    assert module != null;
    this.module = module;
  }

  public FragmentActivity provideActivity() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null.
    return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(RoadEventSettingsModule module) {
    return new RoadEventSettingsModule_ProvideActivityFactory(module);
  }
}
