/*
 * Supplies the GeoModel stored in EdadealCardModule, returning the same object on each get call
 * and throwing NullPointerException if the module returns null.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

public final class EdadealCardModule_ProvideGeoModelFactory implements Factory<GeoModel> {
  private final EdadealCardModule module;

  public EdadealCardModule_ProvideGeoModelFactory(EdadealCardModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public GeoModel get() {
    return Preconditions.checkNotNull(
        module.getGeoModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeoModel> create(EdadealCardModule module) {
    return new EdadealCardModule_ProvideGeoModelFactory(module);
  }
}
