/*
 * Marker list item with no data; delegates recognise it only by its type.
 */
package ru.yandex.yandexbus.inhouse.adapter.route.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class LocationPickItem implements Item {
}
