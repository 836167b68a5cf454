/*
 * Pedestrian route list item wrapping one route model. create() builds the generated value class,
 * which rejects null and bases equality on the route.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.pedestrian;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;
import ru.yandex.yandexbus.inhouse.route.model.BasePedestrianRouteItem;

public abstract class PedestrianVariantItem implements BasePedestrianRouteItem {

    public static PedestrianVariantItem create(@NonNull PedestrianRouteModel route) {
        return new AutoValue_PedestrianVariantItem(route);
    }

    public abstract PedestrianRouteModel getRoute();
}
