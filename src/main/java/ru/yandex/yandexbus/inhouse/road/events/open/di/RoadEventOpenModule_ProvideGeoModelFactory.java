package ru.yandex.yandexbus.inhouse.road.events.open.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

/**
 * Supplies the module's GeoModel on each get() call. A null GeoModel from the module raises a
 * NullPointerException with the given message. create builds a factory bound to one module.
 */
public final class RoadEventOpenModule_ProvideGeoModelFactory implements Factory<GeoModel> {
  private final RoadEventOpenModule module;

  public RoadEventOpenModule_ProvideGeoModelFactory(RoadEventOpenModule module) {  
    // The assert checks only when assertions are enabled. Otherwise a null module fails at the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public GeoModel get() {  
    return provideGeoModel();
  }

  public static Factory<GeoModel> create(RoadEventOpenModule module) {  
    return new RoadEventOpenModule_ProvideGeoModelFactory(module);
  }

  public GeoModel provideGeoModel() {  
    return Preconditions.checkNotNull(
        module.getGeoModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
