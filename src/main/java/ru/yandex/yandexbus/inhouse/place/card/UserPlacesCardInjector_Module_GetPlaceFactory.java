/*
 * Supplies the module's Place as an injectable value and rejects a null place with an exception
 * that carries the given message.
 */
package ru.yandex.yandexbus.inhouse.place.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.datasync.places.Place;

public final class UserPlacesCardInjector_Module_GetPlaceFactory implements Factory {
  private UserPlacesCardInjector.Module module;

  public UserPlacesCardInjector_Module_GetPlaceFactory(UserPlacesCardInjector.Module module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // Delegates to the static method so the same null check also applies to direct callers.
    return providePlace(module);
  }

  public static Place providePlace(UserPlacesCardInjector.Module instance) {
    return Preconditions.checkNotNull(instance.getPlace(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
