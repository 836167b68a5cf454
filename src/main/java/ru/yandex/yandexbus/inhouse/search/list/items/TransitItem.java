/*
 * List item holding one transit GeoModel; TransitItemDelegate claims it by type and renders it.
 */
package ru.yandex.yandexbus.inhouse.search.list.items;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class TransitItem implements Item {
    public final GeoModel geoModel;

    public TransitItem(GeoModel geoModel) {
        this.geoModel = geoModel;
    }

}
