/*
 * A parcelable EtaBlock that maps each mass-transit route model to a vehicle. Instances are built
 * through the static of() factory.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import android.os.Parcelable;

import java.util.Map;

import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;

public abstract class MassTransitBlock implements Parcelable, EtaBlock {

    public abstract Map<MasstransitRouteModel, Vehicle> getRoutes();

    public static MassTransitBlock of(Map<MasstransitRouteModel, Vehicle> routes) {
        return new AutoValue_MassTransitBlock(routes);
    }
}
