/*
 * Taxi route list item wrapping one route model. create() passes it to the generated value class,
 * which throws on null.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.taxi;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public abstract class TaxiVariantItem implements Item {

    public static TaxiVariantItem create(@NonNull TaxiRouteModel taxi) {
        return new AutoValue_TaxiVariantItem(taxi);
    }

    public abstract TaxiRouteModel getRoute();
}
