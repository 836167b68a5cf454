/*
 * Dagger factory that supplies the module's StopModel, calling module.getStopModel() each time
 * get() runs.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.stop.StopModel;

public final class StopCardFragment_Injectors_Module_ProvideStopModelFactory implements Factory<StopModel> {
  private final StopCardFragment.Injectors.Module module;

  private StopCardFragment_Injectors_Module_ProvideStopModelFactory(StopCardFragment.Injectors.Module module) {
    this.module = module;
  }

  @Override
  public StopModel get() {
    // Null is rejected with a NullPointerException, so the module must hold a StopModel before
    // anything injects it.
    return Preconditions.checkNotNull(module.getStopModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StopCardFragment_Injectors_Module_ProvideStopModelFactory create(StopCardFragment.Injectors.Module module) {
    return new StopCardFragment_Injectors_Module_ProvideStopModelFactory(module);
  }
}
