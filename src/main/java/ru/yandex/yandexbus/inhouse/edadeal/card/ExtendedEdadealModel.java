/*
 * Holds a chain's GeoModel together with its offers for the card view's show methods; both
 * references are stored as given.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card;

import android.support.annotation.NonNull;

import java.util.List;

import ru.yandex.yandexbus.inhouse.edadeal.Offer;
import ru.yandex.yandexbus.inhouse.model.GeoModel;

public class ExtendedEdadealModel {

    @NonNull
    public final GeoModel geoModel;

    @NonNull
    public final List<Offer> offers;

    public ExtendedEdadealModel(@NonNull GeoModel geoModel, @NonNull List<Offer> offers) {
        this.geoModel = geoModel;
        this.offers = offers;
    }
}
