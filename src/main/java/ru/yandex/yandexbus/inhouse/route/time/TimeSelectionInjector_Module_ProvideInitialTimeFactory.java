/*
 * Factory that hands out the initial TimeItem held by the module.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeSelectionInjector_Module_ProvideInitialTimeFactory implements Factory {
  private final TimeSelectionInjector.Module module;

  private TimeSelectionInjector_Module_ProvideInitialTimeFactory(TimeSelectionInjector.Module module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // checkNotNull throws NullPointerException with this message when the module holds a null
    // initialTime.
    return Preconditions.checkNotNull(module.initialTime, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimeSelectionInjector_Module_ProvideInitialTimeFactory create(TimeSelectionInjector.Module module) {
    return new TimeSelectionInjector_Module_ProvideInitialTimeFactory(module);
  }
}
