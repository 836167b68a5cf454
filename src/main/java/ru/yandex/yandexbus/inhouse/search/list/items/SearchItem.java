/*
 * List item wrapping one GeoModel search result, fixed at construction, for the list adapter.
 */
package ru.yandex.yandexbus.inhouse.search.list.items;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class SearchItem implements Item {
    public final GeoModel geoModel;

    public SearchItem(GeoModel geoModel) {
        this.geoModel = geoModel;
    }

}
