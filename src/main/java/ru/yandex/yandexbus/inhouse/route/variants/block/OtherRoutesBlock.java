package ru.yandex.yandexbus.inhouse.route.variants.block;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;

/**
 * An EtaBlock that lists mass-transit route models. Unlike the taxi, pedestrian and mass-transit
 * blocks, it does not implement Parcelable.
 */
public abstract class OtherRoutesBlock implements EtaBlock {

    public abstract List<MasstransitRouteModel> getRoutes();

    public static OtherRoutesBlock of(List<MasstransitRouteModel> routes) {
        return new AutoValue_OtherRoutesBlock(routes);
    }

}
