/*
 * Supplies the GeoModel held by the card Module. Every get checks the value, so a Module built
 * with a null geoModel fails here with a NullPointerException instead of passing null on.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

public final class EdadealCardInjector_Module_ProvideGeoModelFactory implements Factory<GeoModel> {
  private final EdadealCardInjector.Module module;

  public EdadealCardInjector_Module_ProvideGeoModelFactory(EdadealCardInjector.Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GeoModel get() {  
    return Preconditions.checkNotNull(
        module.provideGeoModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeoModel> create(EdadealCardInjector.Module module) {
    return new EdadealCardInjector_Module_ProvideGeoModelFactory(module);
  }
}
