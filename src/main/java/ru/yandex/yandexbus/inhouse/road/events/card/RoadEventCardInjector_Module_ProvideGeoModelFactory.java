/*
 * Supplies the GeoModel held by the card's Module, failing fast with a NullPointerException when
 * that field is null.
 */
package ru.yandex.yandexbus.inhouse.road.events.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

public final class RoadEventCardInjector_Module_ProvideGeoModelFactory implements Factory<GeoModel> {
    private RoadEventCardInjector.Module module;

    public RoadEventCardInjector_Module_ProvideGeoModelFactory(RoadEventCardInjector.Module module) {
        this.module = module;
    }

    @Override
    public final GeoModel get() {
        // Each call reads the module field afresh, so it returns whatever the Module was
        // constructed with.
        return provideGeoModel(module);
    }

    public static GeoModel provideGeoModel(RoadEventCardInjector.Module instance) {
        return Preconditions.checkNotNull(instance.geoModel, "Cannot return null from a non-@Nullable @Provides method");
    }
}
