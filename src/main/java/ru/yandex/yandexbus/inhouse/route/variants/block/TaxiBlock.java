/*
 * A parcelable EtaBlock that carries a list of taxi route models. Instances are built through the
 * static of() factory.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import android.os.Parcelable;

import java.util.List;

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;

public abstract class TaxiBlock implements Parcelable, EtaBlock {

    public abstract List<TaxiRouteModel> getTaxiRoutes();

    public static TaxiBlock of(List<TaxiRouteModel> routes) {
        return new AutoValue_TaxiBlock(routes);
    }
}
