/*
 * Wraps a route history entry as an adapter Item so that history addresses can be placed in a
 * delegated list, with the entry in a public final field.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class AddressHistoryItem implements Item {
    public final RouteHistoryItem historyItem;

    public AddressHistoryItem(RouteHistoryItem bookmark) {
        historyItem = bookmark;
    }
}
