/*
 * Dagger factory that hands out the GeoModel held by the card's Module.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

public final class VelobikeCardInjector_Module_ProvideGeoModelFactory implements Factory<GeoModel> {
  private VelobikeCardInjector.Module module;

  public VelobikeCardInjector_Module_ProvideGeoModelFactory(VelobikeCardInjector.Module module) {
    this.module = module;
  }

  @Override
  public GeoModel get() {
    return provideGeoModel(module);
  }

  public static GeoModel provideGeoModel(VelobikeCardInjector.Module instance) {
    // The module field is read directly. If it is null, checkNotNull throws a NullPointerException
    // with this message, so a card module must be built with a non-null GeoModel.
    return Preconditions.checkNotNull(instance.geoModel, "Cannot return null from a non-@Nullable @Provides method");
  }
}
