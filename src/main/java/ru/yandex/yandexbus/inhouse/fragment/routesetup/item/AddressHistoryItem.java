/*
 * Wraps one route history entry as an adapter item; the constructor stores the given entry
 * unchanged in a public final field.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup.item;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class AddressHistoryItem implements Item {
    public final RouteHistoryItem routeHistoryItem;

    public AddressHistoryItem(RouteHistoryItem bookmark) {
        this.routeHistoryItem = bookmark;
    }
}
