/*
 * Immutable item carrying a single geo model for a row; the field is public and final, so whoever
 * binds the row reads it directly.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.items;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * Adapter item holding the geo model whose phones and links the chain info row shows.
 */
public class ChainInfoItem implements Item {
    public final GeoModel geoModel;

    public ChainInfoItem(GeoModel geoModel) {
        this.geoModel = geoModel;
    }
}
