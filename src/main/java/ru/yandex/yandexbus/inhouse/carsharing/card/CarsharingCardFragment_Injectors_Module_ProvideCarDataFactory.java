/*
 * Exposes the CarData held by a CarsharingCardFragment Injectors Module as a Dagger Factory,
 * asking the module again on each get call.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.carsharing.model.CarData;

public final class CarsharingCardFragment_Injectors_Module_ProvideCarDataFactory
    implements Factory<CarData> {
  private final CarsharingCardFragment.Injectors.Module module;

  private CarsharingCardFragment_Injectors_Module_ProvideCarDataFactory(
      CarsharingCardFragment.Injectors.Module module) {
    this.module = module;
  }

  @Override
  public CarData get() {
    // A null from the module fails at once with a NullPointerException instead of reaching the
    // code that asked for the CarData.
    return Preconditions.checkNotNull(
        module.getCarData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CarsharingCardFragment_Injectors_Module_ProvideCarDataFactory create(
      CarsharingCardFragment.Injectors.Module module) {
    return new CarsharingCardFragment_Injectors_Module_ProvideCarDataFactory(module);
  }
}
