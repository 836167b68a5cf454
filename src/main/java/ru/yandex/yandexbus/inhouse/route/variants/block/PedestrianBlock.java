/*
 * A parcelable EtaBlock that carries a list of pedestrian route models. Instances are created
 * through the static of() factory, which wraps the given list.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import android.os.Parcelable;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;

public abstract class PedestrianBlock implements Parcelable, EtaBlock {

    public abstract List<PedestrianRouteModel> getPedestrianRoutes();

    public static PedestrianBlock of(List<PedestrianRouteModel> pedestrianRoutes) {
        return new AutoValue_PedestrianBlock(pedestrianRoutes);
    }
}
