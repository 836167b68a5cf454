/*
 * Dagger factory that supplies the Place held in a PlaceCardInjector.Module. When that field is
 * null, Dagger's checkNotNull throws a NullPointerException carrying the message shown.
 */
package ru.yandex.yandexbus.inhouse.place.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.datasync.places.Place;

public final class PlaceCardInjector_Module_GetPlaceFactory implements Factory {
  private PlaceCardInjector.Module module;

  public PlaceCardInjector_Module_GetPlaceFactory(PlaceCardInjector.Module module) {
    this.module = module;
  }

  public static Place proxyGetPlace(PlaceCardInjector.Module paramModule)
  {
    return (Place)Preconditions.checkNotNull(paramModule.place, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Reads the module's field on every call, so the result is whatever Place the module holds at
   * that moment.
   */
  @Override
  public final Object get() {
    return proxyGetPlace(this.module);
  }
}
