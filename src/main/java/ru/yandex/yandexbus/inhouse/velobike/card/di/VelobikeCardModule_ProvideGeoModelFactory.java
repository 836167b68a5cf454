/*
 * A Dagger factory that supplies the GeoModel held by a VelobikeCardModule. It reads it from the
 * module on every get call.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

public final class VelobikeCardModule_ProvideGeoModelFactory implements Factory<GeoModel> {
  private final VelobikeCardModule module;

  public VelobikeCardModule_ProvideGeoModelFactory(VelobikeCardModule module) {
    // The assert checks for null only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public GeoModel get() {
    // Throws if the module returns null, because nulls are not allowed from this non-nullable
    // provider.
    return Preconditions.checkNotNull(module.getGeoModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeoModel> create(VelobikeCardModule module) {
    return new VelobikeCardModule_ProvideGeoModelFactory(module);
  }
}
