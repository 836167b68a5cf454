/*
 * Dagger factory that returns the StopModel given to a StopOpenModule, refusing null.
 */
package ru.yandex.yandexbus.inhouse.stop.open.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.stop.StopModel;

public final class StopOpenModule_ProvideStopModelFactory implements Factory<StopModel> {
  private final StopOpenModule module;

  public StopOpenModule_ProvideStopModelFactory(StopOpenModule module) {
    // With assertions disabled, a null module is not caught here but fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public StopModel get() {
    // A module built with a null stopModel throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.getStopModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StopModel> create(StopOpenModule module) {
    return new StopOpenModule_ProvideStopModelFactory(module);
  }
}
