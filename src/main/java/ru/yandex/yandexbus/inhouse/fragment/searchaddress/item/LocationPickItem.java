/*
 * Marker item with no state; only its type marks the location pick row in an adapter.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress.item;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class LocationPickItem implements Item {
}
