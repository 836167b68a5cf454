/*
 * Marker item with no fields that marks where the filter header goes.
 */
package ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.item;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class HeaderItem implements Item {

    public HeaderItem() {
    }

}
