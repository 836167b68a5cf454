/*
 * Wraps one GeoModel as an adapter Item so a list can show it; the field stays public and
 * reassignable.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card.items;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ChainInfoItem implements Item {
    public GeoModel model;

    public ChainInfoItem(GeoModel model) {
        this.model = model;
    }
}
