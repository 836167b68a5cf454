/*
 * Supplies the card's StopModel straight from the Module on every get(), so all consumers see the
 * instance the Module was built with. A null model fails fast in Preconditions.checkNotNull with a
 * NullPointerException.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.stop.StopModel;

public final class StopCardInjector_Module_ProvideStopModelFactory implements Factory<StopModel> {
  private final StopCardInjector.Module module;

  public StopCardInjector_Module_ProvideStopModelFactory(StopCardInjector.Module module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public StopModel get() {  
    return Preconditions.checkNotNull(
        module.getStopModel(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StopModel> create(StopCardInjector.Module module) {  
    return new StopCardInjector_Module_ProvideStopModelFactory(module);
  }
}
