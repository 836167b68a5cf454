/*
 * Supplies the card's ExtendedCarsharingModel by reading it from the Module on each get, so every
 * call returns the one model the Module was built with.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.carsharing.model.ExtendedCarsharingModel;

public final class CarsharingCardInjector_Module_ProvideCarIdFactory implements Factory<ExtendedCarsharingModel> {
  private final CarsharingCardInjector.Module module;

  public CarsharingCardInjector_Module_ProvideCarIdFactory(CarsharingCardInjector.Module module) {  
    // The assert runs only when the JVM has assertions enabled; otherwise a null module fails
    // later, in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ExtendedCarsharingModel get() {  
    // @NonNull is only an annotation, so this check is what rejects a null model at run time, with
    // a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.getCarsharingModel(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExtendedCarsharingModel> create(CarsharingCardInjector.Module module) {  
    return new CarsharingCardInjector_Module_ProvideCarIdFactory(module);
  }
}
