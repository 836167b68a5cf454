/*
 * Factory that hands out the request id held by the module.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import dagger.internal.Factory;

public final class TimeSelectionInjector_Module_ProvideRequestIDFactory
    implements Factory {
  private final TimeSelectionInjector.Module module;

  private TimeSelectionInjector_Module_ProvideRequestIDFactory(TimeSelectionInjector.Module module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // The int is autoboxed to Integer, the type the navigator factory's Provider<Integer> unboxes.
    return module.requestId;
  }

  public static TimeSelectionInjector_Module_ProvideRequestIDFactory create(TimeSelectionInjector.Module module) {
    return new TimeSelectionInjector_Module_ProvideRequestIDFactory(module);
  }
}
