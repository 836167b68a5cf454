/*
 * Immutable adapter item that pairs a point type with a selection flag; both fields are final and
 * set once in the constructor.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress.item;

import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class LocationPickItem implements Item {
    public final PointType pointType;
    public final boolean isSelected;

    public LocationPickItem(PointType pointType, boolean selected) {
        this.pointType = pointType;
        isSelected = selected;
    }
}
