/*
 * Immutable header item: a geo model reached through a getter, a station that may be null, and a
 * selected flag, all fixed at construction.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.items;

import android.support.annotation.Nullable;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.VelobikeStation;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * Header item of the card: the station's place, the station once loaded (null before), and
 * whether the error mark is shown.
 */
public class SummaryItem implements Item {
    private final GeoModel geoModel;
    /**
     * The constructor accepts null here without a check, so every reader must handle it.
     */
    @Nullable
    public final VelobikeStation station;
    public final boolean selected;

    public SummaryItem(GeoModel geoModel, @Nullable VelobikeStation station, boolean selected) {
        this.geoModel = geoModel;
        this.station = station;
        this.selected = selected;
    }

    public GeoModel getGeoModel() {
        return geoModel;
    }
}
